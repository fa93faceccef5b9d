/*
 * Renders wallet log rows in a RecyclerView on top of LoadMoreAdapter, which handles the loading,
 * blank-notice and load-more rows. getItemCount and getItemViewType run the same three checks in
 * the same order: the loading flag, whether the shared list is empty, and whether the load-more
 * footer is shown. Keeping them in step keeps the counts and types in agreement.
 */
package com.zalnovia.com.main.person.wallet.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.main.person.wallet.detail.bean.WalletDetailLog;

import java.util.List;

public class WalletDetailAdapter extends LoadMoreAdapter {
    private static final int VIEW_TYPE_LOG = 1;

    private List<WalletDetailLog> mLogs;


    public WalletDetailAdapter(List<WalletDetailLog> logs) {
        mLogs = logs;
        // This text is shown in the blank row when the list is empty.
        setBlankNotice("仅展示最近90天的明细记录");
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_LOG) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallet_detail, viewGroup, false);
            return new ViewHolder(view);
        }
        // Every type other than a log row is created by the base adapter.
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // super runs for every row, and log fields are filled only for log rows.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == VIEW_TYPE_LOG) {
            configureLog(holder, position);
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
        // For example, 20 logs with load-more shown give 21 rows, and getItemViewType returns -3
        // for position 20.
        return mLogs.size() + (isShowLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // -1 loading, -2 blank, -3 load more
        if (isLoading()) {
            return -1;
        }
        if (mLogs.size() == 0) {
            return -2;
        }
        // The footer sits just past the last log, so its position equals the list size.
        if (isShowLoadMore() && position == mLogs.size()) {
            return -3;
        }
        return VIEW_TYPE_LOG;
    }


    private void configureLog(RecyclerView.ViewHolder holder, int position) {
        WalletDetailLog log = mLogs.get(position);
        ViewHolder vh = (ViewHolder) holder;
        vh.tvTitle.setText(log.getTitle());
        vh.tvTime.setText(log.getTime());
        // Only type 2 gets a minus sign. Since the team withdrawal constant is also 2, team
        // withdrawals show a minus too, while every other type shows a plus. For example, 12.5
        // becomes "-12.50". String.format uses the default locale, so the decimal separator
        // follows the device.
        if (log.getLogType() == WalletDetailLog.DETAIL_LOG_TYPE_WITHDRAWAL) {
            vh.tvMoney.setText(String.format("-%.2f", log.getMoney()));
        } else {
            vh.tvMoney.setText(String.format("+%.2f", log.getMoney()));
        }
    }


    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
