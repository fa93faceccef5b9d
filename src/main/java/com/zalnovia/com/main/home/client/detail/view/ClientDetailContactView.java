/*
 * Builds a titled contact section. It inflates its layout into itself, binds the title,
 * placeholder text and list, and attaches a ClientDetailContactAdapter in a vertical list. update
 * decides whether the list or the placeholder text is shown, then passes the client to the
 * adapter. Row taps travel from the adapter through this view to its own listener.
 */
package com.zalnovia.com.main.home.client.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Client;

public class ClientDetailContactView extends FrameLayout {
    /**
     * Optional receiver of row taps. It is read at tap time, so it may be set after construction.
     */
    ClientDetailContactViewListener mListener;

    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.tv_content)
    TextView mContentText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    ClientDetailContactAdapter mAdapter;

    public interface ClientDetailContactViewListener {
        void onClick(int index);
    }

    public void setListener(ClientDetailContactViewListener listener) {
        mListener = listener;
    }

    public ClientDetailContactView(Context context) {
        this(context, null);
    }

    public ClientDetailContactView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.item_client_detail_contact_list_view, this);
        // Binding must happen before mRecyclerView is used below. The inflated root is this view,
        // so the fields resolve against its children.
        ButterKnife.bind(view);

        mAdapter = new ClientDetailContactAdapter();
        mAdapter.setListener(new ClientDetailContactAdapter.ClientDetailContactAdapterListener() {
            @Override
            public void onClick(int index) {
                if (null != mListener) {
                    mListener.onClick(index);
                }
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(context);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(manager);
        // Lets the list move with an enclosing scrolling container instead of scrolling on its
        // own.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    public void update(Client client) {
        // Exactly one of the list and the placeholder is visible: no contacts hides the list and
        // shows mContentText. getContacts must not return null here.
        mRecyclerView.setVisibility(client.getContacts().size() > 0 ? VISIBLE : GONE);
        mContentText.setVisibility(mRecyclerView.getVisibility() == GONE ? VISIBLE : GONE);

        mAdapter.update(client);
    }
}
