/*
 * Lays out one storehouse bill as a fixed list of seven rows: a header at position 0, a goods view
 * at position 4, and titled text rows at the other positions. getItemViewType maps each position
 * to a row kind, onCreateViewHolder builds a matching view for that kind, and onBindViewHolder
 * fills it from the current bill. update swaps the bill and redraws every row, so all rows read
 * from the same bill.
 */
package com.zalnovia.com.main.home.task.detail.outbound.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTextField;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailTextView;
import com.zalnovia.com.main.home.task.detail.outbound.detail.view.OutboundDetailGoodsView;

public class OutboundDetailAdapter extends RecyclerView.Adapter {
    /**
     * View types are only compared with one another, so their values just need to be distinct.
     */
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_TEXT = 2;
    private static final int VIEW_TYPE_GOODS = 3;

    private StorehouseBill mBill;

    public OutboundDetailAdapter(StorehouseBill bill) {
        mBill = bill;
    }

    public void update(StorehouseBill bill) {
        mBill = bill;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows inflate a layout with three text views. Goods and text rows are custom views
        // wrapped in a plain holder, and any type other than header or goods gets a text view.
        if (viewType == VIEW_TYPE_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_outbound_detail_header, parent, false);
            return new HeaderViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_GOODS) {
            OutboundDetailGoodsView itemView =
                    new OutboundDetailGoodsView(parent.getContext());
            return new ViewHolder(itemView);
        } else {
            TaskDetailTextView itemView = new TaskDetailTextView(parent.getContext());
            return new ViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so it matches the holder that
        // onCreateViewHolder built for that position.
        int type = getItemViewType(position);
        if (type == VIEW_TYPE_HEADER) {
            updateHeader(holder);
        } else if (type == VIEW_TYPE_GOODS) {
            updateGoods(holder);
        } else {
            updateText(holder, position);
        }
    }

    private void updateHeader(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.update(mBill);
    }

    private void updateGoods(RecyclerView.ViewHolder holder) {
        OutboundDetailGoodsView goodsView = (OutboundDetailGoodsView) holder.itemView;
        goodsView.update(mBill.getGoodsList());
    }

    private void updateText(RecyclerView.ViewHolder holder, int position) {
        // Positions 1, 2, 3, 5 and 6 reach here. Each one picks a title and builds its content
        // from the bill. For example, position 2 joins the creator's name and the create time with
        // a space, and position 6 does the same with the handler's name and handle time.
        TaskDetailTextField field = new TaskDetailTextField();
        if (position == 1) {
            field.setTitle("出库仓库");
            field.setContent(mBill.getStorehouse().getName());
        } else if (position == 2) {
            field.setTitle("创建人");
            field.setContent(mBill.getCreator().getName() + " " + mBill.getCreateTime());
        } else if (position == 3) {
            field.setTitle("关联业务单号");
            field.setContent(mBill.getExtId());
        } else if (position == 5) {
            field.setTitle("备注说明");
            field.setContent(mBill.getRemark());
        } else if (position == 6) {
            field.setTitle("出库经办人");
            field.setContent(mBill.getHandler().getName() + " " + mBill.getHandleTime());
        }
        TaskDetailTextView textView = (TaskDetailTextView) holder.itemView;
        textView.updateContent(field.getTitle(), field.getContent());
    }

    @Override
    public int getItemCount() {
        // The count is fixed at seven (positions 0 to 6) whatever the bill holds. The whole goods
        // list takes the single row at position 4, not one row per item.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 4 gives the goods type, while position 5 gives a text row that
        // updateText fills from the bill's remark.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else if (position == 4) {
            return VIEW_TYPE_GOODS;
        } else {
            return VIEW_TYPE_TEXT;
        }
    }

    /**
     * Looks up the three header text views once per holder, so binding only sets their text.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView typeText;
        TextView identifierText;
        TextView statusText;

        public HeaderViewHolder(View view) {
            super(view);
            typeText = view.findViewById(R.id.tv_type);
            identifierText = view.findViewById(R.id.tv_identifier);
            statusText = view.findViewById(R.id.tv_status);
        }

        public void update(StorehouseBill bill) {
            typeText.setText(bill.getTypeDesc());
            identifierText.setText(bill.getBillId());
            statusText.setText(bill.getStatusDesc());
        }
    }

    /**
     * Holds the custom goods or text view as its item view, and binding casts itemView back to
     * that view.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
