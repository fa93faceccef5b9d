/*
 * A RecyclerView that asks for more data when a scroll comes to rest with the last item visible.
 * While scrolling, it records the last visible position. When the scroll turns idle, it checks
 * that position against the adapter's item count. mLoadingMore acts as a lock: it is set before
 * the listener is called and stays set until setLoadingMore(false), which RefreshLayout calls from
 * complete. A LoadMoreAdapter must be attached, because the adapter is cast to that type.
 */
package com.zalnovia.com.common.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * description: 支持加载更多的RecyclerView
 */
public class LoadMoreRecyclerView extends RecyclerView {
    private static final String TAG = "LoadMoreRecyclerView";

    /**
     * May be null. The lock is still taken in that case, so no further trigger happens until
     * someone clears it.
     */
    private LoadMoreRecyclerViewListener mListener;
    /**
     * This is only updated under a LinearLayoutManager. With any other layout manager it keeps its
     * initial 0.
     */
    private int mLastVisibleItemPosition;
    // 是否正在加载更多，防止连续下拉时重复回调
    private boolean mLoadingMore;

    public interface LoadMoreRecyclerViewListener {
        void loadMore();
    }

    public void setListener(LoadMoreRecyclerViewListener listener) {
        mListener = listener;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        mLoadingMore = loadingMore;
    }

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any adapter that is not a LoadMoreAdapter fails this cast on the first scroll
                // state change.
                LoadMoreAdapter adapter = (LoadMoreAdapter)getAdapter();
                // 当发现是上拉滑动，正处于更多未被加载，足够上拉手势，而加载更多被打开时，进行请求
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && !isLoadingMore()
                        && adapter.isShowLoadMore()
                        && mLastVisibleItemPosition == (adapter.getItemCount() - 1)) {
                    // 锁定加载更多
                    mLoadingMore = true;
                    // 触发加载更多
                    if (mListener != null) {
                        // Example: with 20 items and item 19 visible when scrolling stops, 19 ==
                        // 20 - 1 holds, so this runs once. Later idle states are skipped while
                        // mLoadingMore is true.
                        mListener.loadMore();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // 记录最后一个可见的位置 方便加载更多
                    mLastVisibleItemPosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
                }
            }
        });
    }
}
