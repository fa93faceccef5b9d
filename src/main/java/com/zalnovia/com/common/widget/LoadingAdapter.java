package com.zalnovia.com.common.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;

/**
 * Base adapter with two reserved view types, a blank notice and a load-more indicator; subclasses
 * supply the count and the other types.
 */
public class LoadingAdapter extends RecyclerView.Adapter {
    /**
     * Negative values keep these types apart from the zero-or-above types a subclass may use.
     */
    public static final int VIEW_TYPE_LOADING = -1;
    public static final int VIEW_TYPE_BLANK = -2;

    private boolean mLoading; //显示加载更多
    private boolean mShowBlankNotice = true; //无数据时是否显示“暂无信息”
    private String mBlankNotice = "暂无信息";

    public boolean isLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    public boolean isShowBlankNotice() {
        return mShowBlankNotice;
    }

    public void setShowBlankNotice(boolean showBlankNotice) {
        mShowBlankNotice = showBlankNotice;
    }

    public void setBlankNotice(String blankNotice) {
        mBlankNotice = blankNotice;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_BLANK){ //占位
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_blank_placeholder, parent, false);
            return new RecyclerView.ViewHolder(view) {};
        }
        else if(viewType == VIEW_TYPE_LOADING){ //加载更多
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gif_loading, parent, false);
            // Starts hidden; it turns visible only once it is bound to a position.
            view.setVisibility(View.INVISIBLE);
            return new RecyclerView.ViewHolder(view) {};
        }
        // Any other view type must be created by a subclass; returning null here would fail inside
        // RecyclerView.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = this.getItemViewType(position);
        if(viewType == VIEW_TYPE_BLANK){
            configureBlankPlaceholder(holder);
        }
        else if(viewType == VIEW_TYPE_LOADING){
            configureLoadingView(holder);
        }
    }

    private void configureBlankPlaceholder(RecyclerView.ViewHolder holder){
        TextView textView = holder.itemView.findViewById(R.id.tv_blank);
        textView.setText(mBlankNotice);
    }

    private void configureLoadingView(RecyclerView.ViewHolder holder){
        holder.itemView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Zero rows until a subclass overrides the count.
        return 0;
    }
}
