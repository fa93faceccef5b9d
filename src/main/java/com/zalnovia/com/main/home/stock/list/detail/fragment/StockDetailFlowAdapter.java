/*
 * Shows stock movement bills as a vertical timeline in a RecyclerView, one row per StockFlowBill.
 * getItemCount and getItemViewType return a single row of type -1 while LoadingAdapter reports
 * loading, and of type -2 when the list is empty. Otherwise every position is an item row that
 * indexes straight into the list. configureItem maps each bill's numeric type to a title, an in or
 * out icon, and the sign shown before the quantity.
 */
package com.zalnovia.com.main.home.stock.list.detail.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.LoadingAdapter;
import com.zalnovia.com.main.home.stock.list.detail.bean.StockFlowBill;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.List;

public class StockDetailFlowAdapter extends LoadingAdapter {
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * Held by reference; position i binds mBills.get(i), with no header offset.
     */
    private List<StockFlowBill> mBills;

    public StockDetailFlowAdapter(List<StockFlowBill> bills) {
        mBills = bills;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_flow, parent, false);
            return new ViewHolder(view);
        }

        // Loading and blank holders come from LoadingAdapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_ITEM) {
            configureItem(holder, position);
        } else if (viewType == -2) {
            configureBlankPlaceholder(holder);
        }
    }

    @Override
    public int getItemCount() {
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
        if (isLoading()) {
            return -1;
        }

        if (mBills.size() == 0) {
            return -2;
        }

        return VIEW_TYPE_ITEM;
    }

    private void configureBlankPlaceholder(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        TextView blankText = view.findViewById(R.id.tv_blank);
        blankText.setText("暂无流水");

        ImageView blankImage = view.findViewById(R.id.iv_blank);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) blankImage.getLayoutParams();
        // Setting -1 drops the bottom constraint, so the image sits below its top margin; the cast
        // requires a ConstraintLayout parent.
        params.bottomToBottom = -1;
        params.topMargin = ScreenUtil.dip2px(blankImage.getContext(), 100);
        blankImage.setLayoutParams(params);
    }

    private void configureItem(RecyclerView.ViewHolder holder, int position) {
        StockFlowBill bill = mBills.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.timeText.setText(bill.getCreateTime());
        viewHolder.storehouseText.setText("所属仓库:" + bill.getStorehouseName());
        // Hides the connector below the last bill so the timeline ends there; with 4 bills,
        // position 3 gets INVISIBLE, which keeps its space.
        viewHolder.verticalBottomLine.setVisibility(position == mBills.size() - 1 ? View.INVISIBLE : View.VISIBLE);

        // Types 1 to 6 are inflows and 7 to 11 are outflows; any other value leaves isOut false
        // and is drawn as an inflow.
        boolean isOut = false;
        switch (bill.getType()) {
            case 1:
                viewHolder.titleText.setText("采购入库");
                break;

            case 2:
                viewHolder.titleText.setText("退货入库");
                break;

            case 3:
                viewHolder.titleText.setText("退还入库");
                break;

            case 4:
                viewHolder.titleText.setText("其他入库");
                break;

            case 5:
                viewHolder.titleText.setText("盘盈入库");
                break;

            case 6:
                viewHolder.titleText.setText("调拨入库");
                break;

            case 7:
                viewHolder.titleText.setText("领用出库");
                isOut = true;
                break;

            case 8:
                viewHolder.titleText.setText("其他出库");
                isOut = true;
                break;

            case 9:
                viewHolder.titleText.setText("任务出库");
                isOut = true;
                break;

            case 10:
                viewHolder.titleText.setText("盘亏出库");
                isOut = true;
                break;

            case 11:
                viewHolder.titleText.setText("调拨出库");
                isOut = true;
                break;
        }

        if (isOut) {
            viewHolder.iconImage.setImageResource(R.drawable.ic_flow_out);
        } else {
            viewHolder.iconImage.setImageResource(R.drawable.ic_flow_in);
        }

        // The sign comes from the type, not from the number: a type 7 bill with 3.0 shows the
        // prefix then -3, and a type 1 bill with 2.5 shows +2.50.
        String text = "库存变化:".concat(isOut ? "-" : "+");
        double roundNumber = Math.round(bill.getNumber());
        if (roundNumber == bill.getNumber()) {
            viewHolder.numberText.setText(text + ((int) bill.getNumber()));
        } else {
            viewHolder.numberText.setText(text + String.format("%.2f", bill.getNumber()));
        }
    }

    /**
     * Looks up the row's views once per inflation, so each bind reuses them instead of searching
     * again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView titleText;
        TextView timeText;
        TextView storehouseText;
        TextView numberText;
        View verticalBottomLine;

        public ViewHolder(View itemView) {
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
