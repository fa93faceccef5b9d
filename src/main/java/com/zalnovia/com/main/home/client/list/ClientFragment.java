/*
 * Shows a paged client list inside a RefreshLayout and hands refresh and load-more requests to an
 * outside listener, which answers by calling loadClients. Data may arrive before or after the view
 * exists: loadClients always stores it in mClients and sets mGetData, and onViewCreated reads
 * mGetData to decide whether the adapter starts in its loading state. The adapter shares mClients
 * by reference, so clearing, refilling and notifying is all a reload needs. Tapping a row opens
 * the detail screen for the client at that position.
 */
package com.zalnovia.com.main.home.client.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.client.detail.ClientDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ClientFragment extends BaseFragment {

    // Data
    List<Client> mClients = new ArrayList<>();

    // field
    boolean mGetData;

    ClientAdapter mAdapter;
    /**
     * Must be set before the user can pull to refresh or reach the footer, since both callbacks
     * call it directly.
     */
    ClientFragmentListener mListener;

    public void setListener(ClientFragmentListener listener) {
        mListener = listener;
    }

    // Widget
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    // Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client, container, false);
        // Fills mRefreshLayout through the generated binding class.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new ClientAdapter(mClients);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(new ClientAdapter.ClientAdapterListener() {
            @Override
            public void onClick(int position) {
                lookForClientDetail(position);
            }
        });
        // Starts in the loading state only if no data has arrived; data delivered before the view
        // existed shows at once.
        mAdapter.setLoading(!mGetData);

        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                mListener.reloadClients();
            }

            @Override
            public void loadMore() {
                mListener.loadMoreClients();
            }
        });
    }

    public void loadClients(List<Client> clients, int currentPage, boolean finished) {
        // Replaces rather than appends, so each call carries the whole list to show, for example
        // pages 1 and 2 together after a second page.
        mClients.clear();
        mClients.addAll(clients);
        mGetData = true;
        // With no attached activity or no view yet only the data is stored; onViewCreated later
        // shows it through mGetData.
        if (getActivity() != null && mAdapter != null && mRefreshLayout != null) {
            mAdapter.setLoading(false);
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.complete(currentPage, finished);
        }
    }

    /* UI Event Handle */
    private void lookForClientDetail(int position) {
        // The position comes from the adapter, whose client rows index mClients one-to-one.
        Client client = mClients.get(position);
        Intent intent = new Intent(getActivity(), ClientDetailActivity.class);
        // The detail activity must read the client back under this same key.
        intent.putExtra("INTENT_KEY_CLIENT", client);
        startActivity(intent);
    }

    /* Interface */
    public interface ClientFragmentListener {
        /**
         * Called from the refresh layout's refresh callback.
         */
        void reloadClients();
        /**
         * Called from the refresh layout's loadMore callback.
         */
        void loadMoreClients();
    }
}
