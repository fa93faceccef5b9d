/*
 * Lists withdrawal records beneath a loading, blank or load-more state kept by LoadMoreAdapter.
 * The record list is shared with the activity and read live on every count and bind. Item count
 * and view type follow the same three-way choice: loading gives one row, an empty list gives one
 * blank row with the recent-history notice, otherwise one row per record plus a footer when
 * load-more is shown. Negative types are built by the parent; type 1 rows are built and filled
 * here.
 */
package com.zalnovia.com.main.person.wallet.withdrawlrecord;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.main.person.wallet.withdrawlrecord.bean.WithdrawalRecord;

import java.text.DecimalFormat;
import java.util.List;

public class WithdrawalRecordAdapter extends LoadMoreAdapter {

    private static final int VIEW_TYPE_RECORD = 1;

    /**
     * Held by reference, not copied; changes made by the activity appear after its
     * notifyDataSetChanged.
     */
    private List<WithdrawalRecord> mRecords;

    public WithdrawalRecordAdapter(List<WithdrawalRecord> records) {
        mRecords = records;
        setBlankNotice("仅展示最近90天的提现记录");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_RECORD) {
            View root = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_withdrawal_record, parent, false);
            return new ViewHolder(root);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Called for every position, record rows included, before the record fields are filled in.
        super.onBindViewHolder(holder, position);

        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_RECORD) {
            configureRecord(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (isLoading()) {
            return 1;
        } else if (mRecords.size() == 0) {
            return 1;
        } else {
            // Example: five records with load-more shown gives six rows, position 5 being the
            // footer.
            return mRecords.size() + (isShowLoadMore() ? 1 : 0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoading()) {
            //Loading view
            return -1;
        } else if (mRecords.size() == 0) {
            //Blank view
            return -2;
        } else {
            if (isShowLoadMore()) {
                // The footer sits right after the last record, so its position equals the record
                // count.
                if (position == mRecords.size()) {
                    //Load-more footer
                    return -3;
                } else {
                    return VIEW_TYPE_RECORD;
                }
            } else {
                return VIEW_TYPE_RECORD;
            }
        }
    }

    private void configureRecord(RecyclerView.ViewHolder holder, int position) {

        //Get record
        WithdrawalRecord record = mRecords.get(position);
        ViewHolder viewHolder = (ViewHolder)holder;

        //Configure view
        String desc = record.getStatusDesc() + "(" + record.getChannelDesc() + "-"
                + record.getName() + ")";
        viewHolder.tvTitle.setText(desc);

        // Reviewing rows label the time as the application time and finished rows as the arrival
        // time, both from the same time field; any other status shows dashes.
        if (record.getStatus() == WithdrawalRecord.WITHDRAWAL_RECORD_STATUS_REVIEWING) {
            String time = "申请时间:" + record.getTime();
            viewHolder.tvTime.setText(time);
        } else if (record.getStatus() == WithdrawalRecord.WITHDRAWAL_RECORD_STATUS_FINISHED) {
            String time = "到账时间:" + record.getTime();
            viewHolder.tvTime.setText(time);
        } else {
            viewHolder.tvTime.setText("--");
        }

        // Always two decimals: 12.5 shows as 12.50 and 3 as 3.00.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        viewHolder.tvMoney.setText(decimalFormat.format(record.getMoney()));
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
