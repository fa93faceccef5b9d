/*
 * Adapts the bill list to a RecyclerView: one loading row while loading, one blank-notice row when
 * the list is empty, otherwise one card per bill. Row count and view type follow the same order of
 * checks, and rows that are not bills are left to the base LoadingAdapter. Taps on a card are
 * reported by position to the listener the activity sets.
 */
package com.zalnovia.com.main.home.stock.bill.todo;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.LoadingAdapter;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class ToDoStorehouseBillsAdapter extends LoadingAdapter {

    private static final int VIEW_TYPE_BILL = 1;
    private List<StorehouseBill> mBills;

    private ToDoStorehouseBillsAdapterListener mListener;

    public void setListener(ToDoStorehouseBillsAdapterListener listener) {
        mListener = listener;
    }

    public ToDoStorehouseBillsAdapter(List<StorehouseBill> bills) {
        super();
        // Keeps the caller's list rather than a copy, so the caller must notify the adapter after
        // changing it.
        mBills = bills;
        setBlankNotice("暂无单据");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_BILL) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_storehouse_bill, viewGroup, false);
            // Rounded white background with outline clipping so card content follows the rounded
            // corners.
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE, true, 0));
            view.setClipToOutline(true);
            return new ViewHolder(view);
        }
        // Other view types are left to the base adapter.
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The base class sees every row first; bill rows are then filled here.
        super.onBindViewHolder(viewHolder, position);
        if (getItemViewType(position) == VIEW_TYPE_BILL) {
            configureBill(viewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Mirrors getItemViewType: loading wins over data, so with 3 bills and loading set the
        // count is 1, not 3; with 0 bills and not loading it is 1, for the notice.
        if (isLoading()) {
            return 1;
        }
        if (mBills.size() == 0) {
            return 1;
        }
        return mBills.size();
    }

    @Override
    public int getItemViewType(int position) {
        // -1: loading row, -2: blank notice row
        if (isLoading()) {
            return -1;
        }
        if (mBills.size() == 0) {
            return -2;
        }
        return VIEW_TYPE_BILL;
    }

    private void configureBill(RecyclerView.ViewHolder viewHolder, final int position) {
        // getStorehouse and getCreator are dereferenced directly, so each bill must have both.
        StorehouseBill bill = mBills.get(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.typeText.setText(bill.getTypeDesc());
        holder.storehouseText.setText(bill.getStorehouse().getName());
        holder.timeText.setText(bill.getCreateTime());
        holder.creatorText.setText(bill.getCreator().getName());
        // The listener is read at click time, so setting it after binding still works; with none
        // set the click is dropped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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

    public interface ToDoStorehouseBillsAdapterListener {
        void onClick(int position);
    }
}
