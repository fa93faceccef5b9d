/*
 * Adapter for the commission list on top of LoadMoreAdapter. It reports either one loading row,
 * one blank row, or the records plus an optional load-more footer. Only the record rows use its
 * own layout and ViewHolder. The base class creates and binds the other row types. The record list
 * is the caller's list, shared by reference, and clicks go to a PercentageAdapterListener.
 */
package com.zalnovia.com.main.person.percentage;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.main.person.percentage.bean.PercentageLog;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class PercentageAdapter extends LoadMoreAdapter {

    /**
     * Record rows use type 1. getItemViewType returns -1, -2 and -3 for the loading, blank and
     * footer rows, which the base class handles.
     */
    private static final int VIEW_TYPE_LOG = 1;
    private List<PercentageLog> mLogs;
    private PercentageAdapterListener mListener;

    public interface PercentageAdapterListener {
        void onClickLog(int position);
        void onCopyOrderNumber(int position);
    }

    public void setListener(PercentageAdapterListener listener) {
        mListener = listener;
    }

    public PercentageAdapter(List<PercentageLog> logs) {
        mLogs = logs;
        // Text shown in the blank row when there are no records.
        setBlankNotice("暂无记录");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOG) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_percentage, parent, false);
            View container = view.findViewById(R.id.cl_container);
            // Gives each card a white rounded background, and clipping to the outline keeps child
            // views inside the rounded corners.
            container.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            container.setClipToOutline(true);
            return new ViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds its own rows first. A record row is then filled here.
        super.onBindViewHolder(holder, position);
        int itemViewType = getItemViewType(position);
        if (itemViewType == VIEW_TYPE_LOG) {
            configureLog(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Must agree with getItemViewType. Example: five records with the footer shown give six
        // items, and position 5 is the footer.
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
        // The footer sits just past the last record, at index mLogs.size().
        if (isShowLoadMore() && position == mLogs.size()) {
            return -3;
        }
        return VIEW_TYPE_LOG;
    }

    private void configureLog(RecyclerView.ViewHolder holder, final int position) {
        // The position is a direct index into mLogs, which is valid because record rows come
        // before the footer.
        PercentageLog log = mLogs.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvType.setText(log.getTask().getTemplate().getTitle());
        viewHolder.tvTime.setText(log.getTask().getEndTime());
        // 支付方式：1 为钱包支付，其他为人工支付
        if (log.getPayWay() == PercentageLog.PERCENTAGE_LOG_PAY_WAY_BALANCE) {
            viewHolder.tvWay.setText("钱包支付");
        } else {
            viewHolder.tvWay.setText("人工支付");
        }
        if (log.isSettled()) {
            // Settled amounts show the yen sign followed by the money value.
            viewHolder.tvMoney.setText("\u00a5" + log.getMoney());
        } else {
            viewHolder.tvMoney.setText("未结算");
            viewHolder.tvWay.setText("未结算");
        }
        // The click sends the position captured at bind time to the listener, and does nothing
        // when no listener is set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClickLog(position);
                }
            }
        });
    }

    /**
     * Holds the four text views of a record row, found once when the row is created.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvType;
        TextView tvTime;
        TextView tvMoney;
        TextView tvWay;
        
        public ViewHolder(View view) {
            super(view);
            tvType = view.findViewById(R.id.tv_type);
            tvTime = view.findViewById(R.id.tv_time);
            tvMoney = view.findViewById(R.id.tv_money);
            tvWay = view.findViewById(R.id.tv_way);
        }
    }
}
