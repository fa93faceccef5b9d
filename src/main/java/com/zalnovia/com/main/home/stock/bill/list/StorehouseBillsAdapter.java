package com.zalnovia.com.main.home.stock.bill.list;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

/**
 * One row per bill of a status tab, then the load-more footer while more pages exist; one loading
 * or blank row otherwise.
 */
public class StorehouseBillsAdapter extends LoadMoreAdapter {

    private static final int VIEW_TYPE_BILL = 1;

    /**
     * Held by reference to the owner's list, never copied; the owner changes it in place and the
     * counts below read it live.
     */
    private List<StorehouseBill> mBills;
    private StorehouseBillsAdapterListener mListener;

    public interface StorehouseBillsAdapterListener {
        void onClick(int position);
    }

    public void setListener(StorehouseBillsAdapterListener listener) {
        mListener = listener;
    }

    public StorehouseBillsAdapter(List<StorehouseBill> bills) {
        mBills = bills;
        setBlankNotice("暂无单据");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_BILL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storehouse_bill, parent, false);
            // clipToOutline makes the children clip to the rounded background, so row content
            // cannot spill over the 20-radius corners.
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            view.setClipToOutline(true);
            return new ViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // super binds every row first; only bill rows are filled here.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == VIEW_TYPE_BILL) {
            configureBill(holder, position);
        }
    }

    /**
     * One row while loading, one blank row when empty, else bills plus the footer; 10 bills with
     * more pages give 11 rows.
     */
    @Override
    public int getItemCount() {
        if (isLoading()) {
            return 1;
        }
        if (mBills.size() == 0) {
            return 1;
        }
        return mBills.size() + (isShowLoadMore() ? 1 : 0);
    }

    /**
     * The negative types are left to super.onCreateViewHolder; the footer (-3) sits at index
     * mBills.size(), just after the last bill.
     */
    @Override
    public int getItemViewType(int position) {
        if (isLoading()) {
            return -1;
        }
        if (mBills.size() == 0) {
            return -2;
        }
        if (isShowLoadMore() && position == mBills.size()) {
            return -3;
        }
        return VIEW_TYPE_BILL;
    }

    private void configureBill(RecyclerView.ViewHolder holder, final int position) {
        StorehouseBill bill = mBills.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.typeText.setText(bill.getTypeDesc());
        viewHolder.storehouseText.setText(bill.getStorehouse().getName());
        viewHolder.timeText.setText(bill.getCreateTime());
        viewHolder.creatorText.setText(bill.getCreator().getName());
        // The click reports the position bound here, an index into the shared bill list.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView typeText, storehouseText, timeText, creatorText;

        public ViewHolder(View view) {
            super(view);
            typeText = view.findViewById(R.id.tv_type);
            storehouseText = view.findViewById(R.id.tv_storehouse);
            timeText = view.findViewById(R.id.tv_time);
            creatorText = view.findViewById(R.id.tv_creator);
        }
    }
}
