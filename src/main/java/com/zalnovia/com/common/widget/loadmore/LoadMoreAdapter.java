/*
 * Extends LoadingAdapter with a footer view type and a flag that says whether the footer should be
 * offered. LoadMoreRecyclerView reads the flag before it asks for more data.
 * RefreshLayout.completeLoadMore clears the flag once the caller reports that no more data exists.
 */
package com.zalnovia.com.common.widget.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.common.widget.LoadingAdapter;

/**
 * description: 加载更多Adapter
 */
public abstract class LoadMoreAdapter<M> extends LoadingAdapter {

    /**
     * onCreateViewHolder inflates the footer for this view type and hands every other type to the
     * superclass.
     */
    public static final int VIEW_LOAD_MORE = -3;

    /**
     * This is the layout resource for the footer. It must be set before a footer holder is
     * created, because the inflate call uses it as is and its default is 0.
     */
    private int mFootLayoutId;
    /**
     * When false, LoadMoreRecyclerView never triggers loadMore, even at the last item.
     */
    private boolean mShowLoadMore;

    public int getFootLayoutId() {
        return mFootLayoutId;
    }

    public void setFootLayoutId(int footLayoutId) {
        mFootLayoutId = footLayoutId;
    }

    public boolean isShowLoadMore() {
        return mShowLoadMore;
    }

    public void setShowLoadMore(boolean showLoadMore) {
        mShowLoadMore = showLoadMore;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_LOAD_MORE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mFootLayoutId, parent, false);
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
            // footer needs no view lookups.
            return new RecyclerView.ViewHolder(view) {
            };
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Adds nothing to the superclass binding, so footer holders are bound by LoadingAdapter as
        // well.
        super.onBindViewHolder(holder, position);
    }
}
