package com.zalnovia.com.main.person.proceeds.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;

import java.util.List;

/**
 * Proceeds log rows (money, client, time), with the loading, blank and load-more rows of the base
 * adapter.
 */
public class ProceedsAdapter extends LoadMoreAdapter {

    /**
     * Only positive type of this adapter. The negative types below are left to the base adapter's
     * onCreateViewHolder.
     */
    private static final int VIEW_TYPE_LOG = 1;

    private List<ProceedsLog> mLogs;
    private ProceedsAdapterListener mListener;

    public interface ProceedsAdapterListener {
        void onClickLog(int position);
    }

    public ProceedsAdapter(List<ProceedsLog> logs) {
        mLogs = logs;
        // Text of the single row shown when no logs are held.
        setBlankNotice("暂无记录");
    }

    public void setListener(ProceedsAdapterListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_relation_proceeds, parent, false);
            return new ViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter binds its own rows first; log rows are then filled here.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == VIEW_TYPE_LOG) {
            // Only reached for log types, so position is below mLogs.size().
            ProceedsLog log = mLogs.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvTitle.setText("¥" + log.getTotalMoney());
            // An empty or null client name shows as "--".
            viewHolder.tvSubtitle.setText(TextUtils.isEmpty(log.getClientName()) ? "--" : log.getClientName());
            viewHolder.tvTime.setText(log.getPayTime());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClickLog(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (isLoading()) {
            return 1;
        }
        if (mLogs.size() == 0) {
            return 1;
        }
        return mLogs.size() + (isShowLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoading()) {
            return -1;
        }
        if (mLogs.size() == 0) {
            return -2;
        }
        if (isShowLoadMore() && position == mLogs.size()) {
            return -3;
        }
        return VIEW_TYPE_LOG;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSubtitle;
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvSubtitle = view.findViewById(R.id.tv_subtitle);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
