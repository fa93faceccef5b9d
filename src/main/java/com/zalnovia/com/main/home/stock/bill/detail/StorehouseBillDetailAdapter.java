/*
 * Lays out a storehouse bill's detail screen as a RecyclerView list. Position 0 is a header built
 * from the StorehouseBill, and every later position maps onto the field list shifted by one.
 * getItemViewType returns -1 for the header and otherwise the field's own type code.
 * onCreateViewHolder and onBindViewHolder branch on that same code to pick a goods, sign or text
 * view and to cast the field to the matching subclass. The field list is fixed at construction,
 * while update swaps only the bill and redraws.
 */
package com.zalnovia.com.main.home.stock.bill.detail;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailBaseField;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailGoodsField;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailSignField;
import com.zalnovia.com.main.home.stock.bill.detail.bean.StorehouseBillDetailTextField;
import com.zalnovia.com.main.home.stock.bill.detail.view.StorehouseBillDetailGoodsView;
import com.zalnovia.com.main.home.stock.bill.detail.view.StorehouseBillDetailSignView;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailTextView;

import java.util.List;

public class StorehouseBillDetailAdapter extends RecyclerView.Adapter {

    /**
     * Negative so it cannot clash with the field type codes, which the base field class defines as
     * 1 to 9.
     */
    private final int HEADER_VIEW = -1;

    /**
     * Kept by reference, not copied, so its order sets the rows: the field at index i is shown at
     * position i + 1.
     */
    private List<StorehouseBillDetailBaseField> mFields;
    private StorehouseBill mBill;

    public StorehouseBillDetailAdapter(List<StorehouseBillDetailBaseField> fields, StorehouseBill bill) {
        this.mFields = fields;
        this.mBill = bill;
    }

    /**
     * Replaces only the bill, which feeds the header. notifyDataSetChanged still rebinds every
     * row, but the field rows read the same mFields as before.
     */
    public void update(StorehouseBill bill) {
        this.mBill = bill;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            // Inflated with attachToRoot false because RecyclerView attaches item views itself.
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_storehouse_bill_detail_header, parent, false);
            return new HeaderViewHolder(headerView);
        }

        // Every type code other than goods and sign falls through to the plain text view,
        // including 1 and 3 to 8 and any value outside the constants.
        FrameLayout view;
        if (viewType == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_GOODS) {
            view = new StorehouseBillDetailGoodsView(parent.getContext());
        } else if (viewType == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_SIGN) {
            view = new StorehouseBillDetailSignView(parent.getContext());
        } else {
            view = new TaskDetailTextView(parent.getContext());
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reuses getItemViewType so each cast below matches the view that onCreateViewHolder built
        // for the same code.
        int type = getItemViewType(position);

        if (type == HEADER_VIEW) {
            configureHeaderView(holder);
            return;
        }

        // Undoes the header offset: position 3 reads mFields.get(2).
        int index = position - 1;
        if (type == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_GOODS) {
            // Assumes a field whose type is goods is really a StorehouseBillDetailGoodsField; a
            // mismatched type code throws ClassCastException here.
            StorehouseBillDetailGoodsField field = (StorehouseBillDetailGoodsField) mFields.get(index);
            ((StorehouseBillDetailGoodsView) ((ViewHolder) holder).itemView).update(field);

        } else if (type == StorehouseBillDetailBaseField.BILL_CONTENT_FIELD_TYPE_SIGN) {
            // The sign field extends the text field, so title and content come from there and only
            // the signature URL is its own.
            StorehouseBillDetailSignField field = (StorehouseBillDetailSignField) mFields.get(index);
            ((StorehouseBillDetailSignView) ((ViewHolder) holder).itemView).update(field.getTitle(), field.getContent(), field.getSignUrl());

        } else {
            // Any field that reaches this branch must be a StorehouseBillDetailTextField or a
            // subclass of it, or the cast fails.
            StorehouseBillDetailTextField field = (StorehouseBillDetailTextField) mFields.get(index);
            ((TaskDetailTextView) ((ViewHolder) holder).itemView).updateContent(field.getTitle(), field.getContent());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // header view
            return HEADER_VIEW;
        }
        // Shifted by one for the header, so the last position, mFields.size(), reads the last
        // field.
        return mFields.get(position - 1).getType();
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty field list still shows a single header row.
        return mFields.size() + 1;
    }

    private void configureHeaderView(@NonNull RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

        headerViewHolder.typeText.setText(mBill.getTypeDesc());
        headerViewHolder.identifierText.setText(mBill.getBillId());
        headerViewHolder.statusText.setText(mBill.getStatusDesc());

        // Two statuses share one background colour. A status that none of these branches matches
        // keeps whatever background the view already had.
        if (mBill.getStatus() == StorehouseBill.STOREHOUSE_BILL_STATUS_NOT_CONFIRM
                || mBill.getStatus() == StorehouseBill.STOREHOUSE_BILL_STATUS_NOT_SIGNED) {
            headerViewHolder.statusText.setBackgroundColor(Color.parseColor("#ff6600"));

        } else if (mBill.getStatus() == StorehouseBill.STOREHOUSE_BILL_STATUS_CONFIRMID) {
            headerViewHolder.statusText.setBackgroundColor(Color.parseColor("#00cc00"));

        } else if (mBill.getStatus() == StorehouseBill.STOREHOUSE_BILL_STATUS_CANCELLED) {
            headerViewHolder.statusText.setBackgroundColor(Color.parseColor("#979797"));
        }

        // Picks the status title from two groups of bill types. A type in neither group leaves the
        // title text unchanged.
        switch (mBill.getType()) {
            case StorehouseBill.STOREHOUSE_BILL_TYPE_PURCHASE:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_RETURN:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_GIVE_BACK:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_OTHER_IN:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_SURPLUS:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_ALLOCATION_IN: {
                // 入库单
                headerViewHolder.statusTitleText.setText("入库状态:");
                break;
            }
            case StorehouseBill.STOREHOUSE_BILL_TYPE_USE:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_OTHER_OUT:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_TASK:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_LOSS:
            case StorehouseBill.STOREHOUSE_BILL_TYPE_ALLOCATION_OUT: {
                // 出库单
                headerViewHolder.statusTitleText.setText("出库状态:");
                break;
            }
        }
    }

    /**
     * Looks up the four header text views once per inflation so binding only sets their text.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView typeText;
        TextView identifierText;
        TextView statusTitleText;
        TextView statusText;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            typeText = itemView.findViewById(R.id.tv_type);
            identifierText = itemView.findViewById(R.id.tv_identifier);
            statusTitleText = itemView.findViewById(R.id.tv_status_title);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * Holds no references because the custom view is itself the item view; binding casts itemView
     * and calls its update method directly.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
