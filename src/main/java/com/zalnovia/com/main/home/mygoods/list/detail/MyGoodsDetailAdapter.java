/*
 * Adapter for the goods detail list. Position 0 is a header that shows the goods, and each later
 * position shows one stock flow bill, so the bill index is the position minus one. Each bill row
 * gets a title and icon from the bill's type: types 7 to 11 count as outgoing and every other type
 * as incoming. The row also shows a signed quantity.
 */
package com.zalnovia.com.main.home.mygoods.list.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.stock.list.detail.bean.StockFlowBill;
import com.zalnovia.com.main.home.stock.list.detail.view.StockDetailHeaderView;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public class MyGoodsDetailAdapter extends RecyclerView.Adapter {
    private List<StockFlowBill> mBills;
    private Goods mGoods;
    /**
     * The header type is used only at position 0; every other position uses the log type.
     */
    private final int VIEW_TYPE_HEADER = 1;
    private final int VIEW_TYPE_LOG = 2;

    public MyGoodsDetailAdapter(List<StockFlowBill> bills, Goods goods) {
        mBills = bills;
        mGoods = goods;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            StockDetailHeaderView view = new StockDetailHeaderView(parent.getContext());
            // The header needs no cached fields, so an empty anonymous holder wraps it;
            // onBindViewHolder fills it from mGoods.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            return holder;
        } else if (viewType == VIEW_TYPE_LOG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_flow, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == VIEW_TYPE_LOG) {
            configureItem(holder, position);
        } else if (type == VIEW_TYPE_HEADER) {
            ((StockDetailHeaderView) holder.itemView).update(mGoods);
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the header, so with no bills only the header is shown.
        return mBills.size() + 1;
    }

    private void configureItem(RecyclerView.ViewHolder holder1, int position) {
        // Shifts by one to skip the header: position 1 is the first bill.
        StockFlowBill bill = mBills.get(position - 1);
        ViewHolder holder = (ViewHolder) holder1;
        holder.timeText.setText(bill.getCreateTime());
        holder.storehouseText.setText("所属仓库:" + bill.getStorehouseName());

        View verticalLine = holder.verticalBottomLine;
        // The connector line below the icon is hidden on the last row, where the position equals
        // the bill count, e.g. position 3 with 3 bills.
        verticalLine.setVisibility(position == mBills.size() ? View.INVISIBLE : View.VISIBLE);
        boolean isFlowOutType = false;
        // Types outside 1 to 11 leave the title text unchanged and are drawn as incoming.
        switch (bill.getType()) {
            case 1:
                holder.titleText.setText("采购入库");
                break;
            case 2:
                holder.titleText.setText("退货入库");
                break;
            case 3:
                holder.titleText.setText("退还入库");
                break;
            case 4:
                holder.titleText.setText("其他入库");
                break;
            case 5:
                holder.titleText.setText("盘盈入库");
                break;
            case 6:
                holder.titleText.setText("调拨入库");
                break;
            case 7:
                holder.titleText.setText("领用出库");
                isFlowOutType = true;
                break;
            case 8:
                holder.titleText.setText("其他出库");
                isFlowOutType = true;
                break;
            case 9:
                holder.titleText.setText("任务出库");
                isFlowOutType = true;
                break;
            case 10:
                holder.titleText.setText("盘亏出库");
                isFlowOutType = true;
                break;
            case 11:
                holder.titleText.setText("调拨出库");
                isFlowOutType = true;
                break;
            default:
                break;
        }
        if (isFlowOutType) {
            holder.iconImage.setImageResource(R.drawable.ic_flow_out);
        } else {
            holder.iconImage.setImageResource(R.drawable.ic_flow_in);
        }
        String tempNum = "库存变化:";
        tempNum += isFlowOutType ? "-" : "+";
        // Whole quantities print without decimals and others with two: an incoming 3.0 shows as
        // "+3" and an outgoing 2.5 as "-2.50".
        if (Math.round(bill.getNumber()) == bill.getNumber()) {
            tempNum += (int) bill.getNumber();
        } else {
            tempNum += String.format("%.2f", bill.getNumber());
        }
        holder.numberText.setText(tempNum);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_LOG;
        }
    }

    /**
     * Caches the row's child views once, so binding does not look them up again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView titleText;
        TextView timeText;
        TextView storehouseText;
        TextView numberText;
        View verticalBottomLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iv_icon);
            titleText = itemView.findViewById(R.id.tv_title);
            timeText = itemView.findViewById(R.id.tv_time);
            storehouseText = itemView.findViewById(R.id.tv_storehouse);
            numberText = itemView.findViewById(R.id.tv_number);
            verticalBottomLine = itemView.findViewById(R.id.vertical_line_bottom);
        }
    }
}
