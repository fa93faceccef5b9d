/*
 * Fills the header of the client detail screen from one Client: the logo or a first-letter badge,
 * the name, principal, status, follow-up text and a horizontal row of tags. The constructor
 * inflates the layout into this view, binds the fields and sets up the tag list with a spacing
 * decoration. update must run after construction. It can run again for each new client, because it
 * sets every field from the given object.
 */
package com.zalnovia.com.main.home.client.detail.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Client;

public class ClientDetailHeaderView extends FrameLayout {
    @BindView(R.id.iv_logo)
    ImageView mLogoImage;
    @BindView(R.id.tv_first_word)
    TextView mFirstWordText;

    @BindView(R.id.tv_name)
    TextView mNameText;

    @BindView(R.id.tv_principal)
    TextView mPrincipalText;
    @BindView(R.id.tv_status)
    TextView mStatusText;
    @BindView(R.id.tv_follow_day)
    TextView mFollowDayText;

    @BindView(R.id.tv_tag)
    TextView mTagText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ClientDetailTagAdapter mAdapter;

    public ClientDetailHeaderView(Context context) {
        this(context, null);
    }

    public ClientDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View header = inflate(context, R.layout.view_client_detail_header, this);
        ButterKnife.bind(header);

        // The tag list scrolls horizontally and stays empty until update passes it the tags.
        mAdapter = new ClientDetailTagAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration());
    }

    public void update(Client client) {
        // Shows the default client drawable while the logo loads.
        Glide.with(mLogoImage)
                .load(client.getLogoUrl())
                .placeholder(R.drawable.ic_client_default)
                .into(mLogoImage);

        // Takes the first character of the name, so "Beta" gives "B". The name must be non-null
        // and non-empty, or substring throws.
        mFirstWordText.setText(client.getName().substring(0, 1));
        mNameText.setText(client.getName());

        // A null or empty tag list hides the list and shows mTagText instead. Using INVISIBLE
        // rather than GONE keeps the layout space of both views.
        mRecyclerView.setVisibility(client.getTags() != null && client.getTags().size() > 0 ? VISIBLE : INVISIBLE);
        mTagText.setVisibility(mRecyclerView.getVisibility() == INVISIBLE ? VISIBLE : INVISIBLE);
        // The letter badge shows only when there is no logo URL; otherwise the loaded image is
        // left uncovered.
        if (TextUtils.isEmpty(client.getLogoUrl())) {
            mFirstWordText.setVisibility(VISIBLE);
        } else {
            mFirstWordText.setVisibility(INVISIBLE);
        }
        // The adapter receives the tag list as is, even when the check above found it null.
        mAdapter.update(client.getTags());

        // A missing principal and a blank name both fall back to "--". The status below follows
        // the same rule.
        if (client.getPrincipal() != null && !TextUtils.isEmpty(client.getPrincipal().getName())) {
            mPrincipalText.setText(client.getPrincipal().getName());
        } else {
            mPrincipalText.setText("--");
        }

        if (client.getStatus() != null && !TextUtils.isEmpty(client.getStatus().getName())){
            mStatusText.setText(client.getStatus().getName());
        } else {
            mStatusText.setText("--");
        }

        // The last follow time only gates the text: when it is empty the result is "--". Otherwise
        // a follow day of 3 gives "3天前跟进" (followed up 3 days ago), and any value of 0 or less
        // gives "今日已跟进" (followed up today).
        if (!TextUtils.isEmpty(client.getLastFollowTime())) {
            if (client.getFollowDay() > 0) {
                mFollowDayText.setText(client.getFollowDay() + "天前跟进");
            } else {
                mFollowDayText.setText("今日已跟进");
            }
        } else {
            mFollowDayText.setText("--");
        }
    }

    /**
     * Adds 20 pixels to the right of every tag, the last one included, after the default offsets
     * are applied.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.right = 20;
        }
    }
}
