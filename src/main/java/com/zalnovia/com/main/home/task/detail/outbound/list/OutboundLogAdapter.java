/*
 * Renders storehouse bills as rows on top of LoadingAdapter, which supplies the loading row and
 * the blank notice row. While loading, or when the list is empty, the adapter reports a single
 * item whose view type makes the base class draw that row. Otherwise each bill gets a row with its
 * type text, creation time and creator name, and taps go to the listener by position.
 */
package com.zalnovia.com.main.home.task.detail.outbound.list;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.LoadingAdapter;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class OutboundLogAdapter extends LoadingAdapter {
    /**
     * Held by reference, not copied; the owner changes it and then calls notifyDataSetChanged.
     */
    private List<StorehouseBill> mBills;
    private static final int VIEW_TYPE_LOG = 1;
    private OutboundLogAdapterListener mListener;

    public void setListener(OutboundLogAdapterListener listener) {
        mListener = listener;
    }

    public interface OutboundLogAdapterListener{
        void onClickLog(int position);
    }

    public OutboundLogAdapter(List<StorehouseBill> logs){
        mBills = logs;
        // Text the base class shows in the blank notice row when there are no bills.
        setBlankNotice("暂无出库记录");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_LOG){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storehouse_bill, parent, false);
            // Sets a white rounded background and clips to the outline, so the row's content
            // follows the rounded corners.
            view.setBackground(ShapeUtils.getRoundRectDrawable(20, Color.WHITE,true,0));
            view.setClipToOutline(true);
            return new BillViewHolder(view);
        }else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs for every row, bill rows included, before the bill fields are filled
        // in.
        super.onBindViewHolder(holder, position);
        int itemType = getItemViewType(position);
        if(itemType == VIEW_TYPE_LOG){
            configureBill(holder,position);
        }
    }

    @Override
    public int getItemCount() {
        // One item while loading and one for an empty list, so 0 bills gives a count of 1 showing
        // the blank notice, while 3 bills gives 3.
        if(isLoading()){
            return 1;
        }else {
            if(mBills.size() == 0){
                return 1;
            }else {
                return mBills.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // -1: loading item, -2: blank notice item
        if(isLoading()){
            return -1;
        }else {
            if(mBills.size() == 0){
                return -2;
            }else {
                return VIEW_TYPE_LOG;
            }
        }
    }

    private void configureBill(RecyclerView.ViewHolder holder, final int position){
        // Reached only for bill rows, which getItemViewType returns only when not loading and
        // mBills is non-empty.
        StorehouseBill bill = mBills.get(position);
        BillViewHolder billHoler = (BillViewHolder) holder;
        billHoler.typeText.setText(bill.getTypeDesc());
        billHoler.timeText.setText(bill.getCreateTime());
        billHoler.creatorText.setText(bill.getCreator().getName());
        billHoler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    // Reports the position captured when the row was bound.
                    mListener.onClickLog(position);
                }
            }
        });

    }

    private class BillViewHolder extends RecyclerView.ViewHolder {
        public TextView typeText;
        public TextView storehouseText;
        public TextView timeText;
        public TextView creatorText;

        public BillViewHolder(@NonNull View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.tv_type);
            storehouseText = itemView.findViewById(R.id.tv_storehouse);
            timeText = itemView.findViewById(R.id.tv_time);
            creatorText = itemView.findViewById(R.id.tv_creator);
        }
    }
}
