/*
 * A FrameLayout that builds its own RecyclerView with a LinearLayoutManager. It picks a
 * LoadMoreRecyclerView or a plain RecyclerView, and wraps it in a SwipeRefreshLayout or not, based
 * on two XML flags read once in the constructor. A pull gesture goes to onRefresh and then to
 * listener.refresh. Reaching the end goes through LoadMoreRecyclerView to listener.loadMore. After
 * the data changes, the caller calls complete. That method stops the spinner, releases the
 * load-more lock, shows or hides the footer, notifies the adapter, and either jumps to the top or
 * keeps the scroll position.
 */
package com.zalnovia.com.common.widget.loadmore;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.LoadingAdapter;

/**
 * description: 使用RecyclerView, 并支持下拉刷新和上拉加载更多
 */
public class RefreshLayout extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LoadingAdapter mAdapter;
    private RefreshLayoutListener mListener;
    private boolean mIsSupportRefresh;
    private boolean mIsSupportLoadMore;
    /**
     * A one-shot request to scroll to the top. It is set by onRefresh or requestScrollToTop and
     * consumed by shouldScrollToTop.
     */
    private boolean mScrollToTopOnComplete;

    public interface RefreshLayoutListener {
        void refresh();
        void loadMore();
    }

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RefreshLayout, 0, 0);
        // Refresh defaults to on and load-more defaults to off when the attributes are absent.
        mIsSupportRefresh = array.getBoolean(R.styleable.RefreshLayout_refreshSupportRefresh, true);
        mIsSupportLoadMore = array.getBoolean(R.styleable.RefreshLayout_refreshSupportLoadMore, false);

        mContext = context;
        initView();
    }

    /**
     * The view tree is built only here. The two setSupport setters change the flags alone.
     * complete reads mIsSupportLoadMore, so that flag must match the view built here, because
     * completeLoadMore casts to LoadMoreRecyclerView and LoadMoreAdapter.
     */
    private void initView() {
        if (mIsSupportLoadMore) {
            mRecyclerView = new LoadMoreRecyclerView(mContext);
            LoadMoreRecyclerView loadMoreView = (LoadMoreRecyclerView)mRecyclerView;
            loadMoreView.setListener(new LoadMoreRecyclerView.LoadMoreRecyclerViewListener() {
                @Override
                public void loadMore() {
                    if (mListener != null) {
                        mListener.loadMore();
                    }
                }
            });
        } else {
            mRecyclerView = new RecyclerView(mContext);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        if (mIsSupportRefresh) {
            mSwipeRefreshLayout = new SwipeRefreshLayout(mContext);
            mSwipeRefreshLayout.setOnRefreshListener(this);
            mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#129cff"));
            mSwipeRefreshLayout.addView(mRecyclerView);
            addView(mSwipeRefreshLayout);
        } else {
            addView(mRecyclerView);
        }
    }

    /**
     * An adapter must be set before complete is called, since complete notifies it. When load-more
     * is on, it must be a LoadMoreAdapter.
     */
    public void setAdapter(LoadingAdapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    public void setListener(RefreshLayoutListener listener) {
        mListener = listener;
    }

    public void setSupportRefresh(boolean isSupportRefresh) {
        mIsSupportRefresh = isSupportRefresh;
    }

    public void setSupportLoadMore(boolean isSupportLoadMore) {
        mIsSupportLoadMore = isSupportLoadMore;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onRefresh() {
        // Makes the complete(1, ...) that follows this refresh jump to the first item.
        mScrollToTopOnComplete = true;
        // mSwipeRefreshLayout exists here because onRefresh is only registered on it when refresh
        // support is on.
        mSwipeRefreshLayout.setRefreshing(true);
        if (mListener != null) {
            mListener.refresh();
        }
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * The request is consumed only by a complete call whose code is 1. Other codes leave it
     * pending.
     */
    public void requestScrollToTop() {
        mScrollToTopOnComplete = true;
    }

    // completeMsgCode 为 1 时表示刷新完成
    public void complete(int completeMsgCode, boolean notifyNoData) {
        // The && short-circuits, so the one-shot flag is read and cleared only when the code is 1.
        boolean shouldScroll = completeMsgCode == 1 && shouldScrollToTop();
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // When not jumping to the top, the layout state is saved first. That lets the position be
        // put back after the full notifyDataSetChanged below.
        Parcelable state = !shouldScroll && layoutManager != null ? layoutManager.onSaveInstanceState() : null;

        if (completeMsgCode == 1) {
            completeRefresh(shouldScroll);
        }
        // The footer flag is updated before the notify so that the rebuilt list sees it.
        if (mIsSupportLoadMore) {
            completeLoadMore(notifyNoData);
        }

        mAdapter.notifyDataSetChanged();

        // The state is non-null only when shouldScroll was false, so a restore never undoes the
        // scrollToPosition(0).
        if (state != null && layoutManager != null) {
            layoutManager.onRestoreInstanceState(state);
        }
    }

    /**
     * Returns true and clears the flag when a scroll to the top was requested. Otherwise it
     * returns true only while the spinner is showing. It returns false when refresh support is off
     * and nothing was requested.
     */
    private boolean shouldScrollToTop() {
        if (mScrollToTopOnComplete) {
            mScrollToTopOnComplete = false;
            return true;
        } else {
            return mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing();
        }
    }

    private void completeRefresh(boolean shouldScroll) {
        if (shouldScroll) {
            mRecyclerView.scrollToPosition(0);
        }
        // This is null when refresh support is off.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * notifyDataSetChanged false keeps the footer and re-arms loading. notifyDataSetChanged true
     * hides the footer, so LoadMoreRecyclerView stops triggering until setShowLoadMore(true) is
     * called again.
     */
    private void completeLoadMore(boolean notifyNoData) {
        ((LoadMoreRecyclerView)mRecyclerView).setLoadingMore(false);
        ((LoadMoreAdapter)mAdapter).setShowLoadMore(!notifyNoData);
    }
}
