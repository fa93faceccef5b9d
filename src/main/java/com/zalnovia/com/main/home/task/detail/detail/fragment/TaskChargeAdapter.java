/*
 * Feeds a RecyclerView with the charges of one Order: goods rows, then fee rows, then, when any
 * exist, a header row followed by payment-receipt rows. Every count and position is recomputed
 * from mOrder on each call, so getItemCount, getItemViewType, getSectionForPosition and
 * onBindViewHolder must agree on the same layout; updateOrder swaps the order and redraws
 * everything. When the order has no goods, fees or receipts, a single placeholder row is shown
 * instead. Taps on receipt rows go to an optional TaskChargeAdapterListener with the receipt's
 * index in the receipt list.
 */
package com.zalnovia.com.main.home.task.detail.detail.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.detail.detail.bean.Order;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;
import com.zalnovia.com.utils.ScreenUtil;

public class TaskChargeAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any value
     * added here needs a branch in both.
     */
    private final int VIEW_TYPE_SECTION_HEADER = 1;
    private final int VIEW_TYPE_GOODS = 2;  // 商品
    private final int VIEW_TYPE_FEE = 3;    // 其他费用
    private final int VIEW_TYPE_PROCEEDS = 4;

    /**
     * Kept apart from the section types and used only for the empty-order placeholder row.
     */
    private final int VIEW_TYPE_BLANK = 99;

    private Order mOrder;
    private TaskChargeAdapterListener mListener;

    public TaskChargeAdapter(Order mOrder) {
        this.mOrder = mOrder;
    }

    public void setListener(TaskChargeAdapterListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Replaces the whole order; the position of every row can shift, so the full data set is
     * invalidated rather than single items.
     */
    public void updateOrder(Order order) {
        mOrder = order;
        notifyDataSetChanged();
    }

    /**
     * Fee rows are the order's charge items, one row each.
     */
    private int getFeeNumber() {
        return mOrder.getChargeItems().size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_BLANK) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_blank_placeholder, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        } else if (viewType == VIEW_TYPE_SECTION_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_order_section_header, parent, false);
            return new SectionHeaderViewHolder(view);
        } else if (viewType == VIEW_TYPE_GOODS) { // 商品
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods, parent, false);
            return new GoodsViewHolder(view);
        } else if (viewType == VIEW_TYPE_FEE) { // 其他费用
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_order_fee, parent, false);
            return new FeeViewHolder(view);
        } else if (viewType == VIEW_TYPE_PROCEEDS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_relation_proceeds, parent, false);
            return new ProceedsLogViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder has no backing data, so binding returns before any list index is
        // computed.
        int itemViewType = getItemViewType(position);
        if (itemViewType == VIEW_TYPE_BLANK) {
            configureBlankPlaceholder(holder);
            return;
        }

        // Worked layout: 2 goods, 3 fees and 2 receipts give positions 0-1 goods, 2-4 fees, 5
        // header and 6-7 receipts.
        int goodsNumber = mOrder.getGoodsList().size();
        int section = getSectionForPosition(position);
        if (section == 0) { // 商品&金额
            if (position < goodsNumber) {
                Goods goods = mOrder.getGoodsList().get(position);
                boolean isLast = position == goodsNumber - 1;
                ((GoodsViewHolder) holder).update(goods, isLast);
            } else { // 其他费用
                // Fee rows count from the end of the goods rows: with 2 goods, position 3 is fee
                // row 1.
                int rowOfFee = position - goodsNumber;
                ((FeeViewHolder) holder).update(rowOfFee);
            }
        } else if (section == 1) { // 收款
            // Offsets past section 0, so position 5 in the example is row 0, the header.
            int rowOfProceedsLog = position - getItemCountForSection(0);
            if (rowOfProceedsLog == 0) {
                ((SectionHeaderViewHolder) holder).titleText.setText("订单收款记录");
            } else {
                // Steps over the header row so position 6 maps to receipt 0.
                rowOfProceedsLog --;
                ProceedsLog proceedsLog = mOrder.getProceedsLogs().get(rowOfProceedsLog);
                ((ProceedsLogViewHolder) holder).update(proceedsLog, rowOfProceedsLog);
            }
        }
    }

    @Override
    public int getItemCount() {
        int goodsNumber = mOrder.getGoodsList().size();
        int feeNumber = getFeeNumber();
        int proceedsNumber = mOrder.getProceedsLogs().size();

        if (goodsNumber == 0 && feeNumber == 0 && proceedsNumber == 0) {
            return 1;
        }

        return mOrder.getGoodsList().size() + getFeeNumber() + mOrder.getProceedsLogs().size() + (mOrder.getProceedsLogs().size() > 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Must match the empty check in getItemCount so the single row is typed as the
        // placeholder.
        if (mOrder.getGoodsList().size() == 0 && mOrder.getChargeItems().size() == 0 && mOrder.getProceedsLogs().size() == 0) {
            return VIEW_TYPE_BLANK;
        }

        int section = getSectionForPosition(position);
        if (section == 0) { // 商品&金额
            int goodsNumber = mOrder.getGoodsList().size();
            int feeNumber = getFeeNumber();

            // 商品
            if (position < goodsNumber) {
                return VIEW_TYPE_GOODS;
            }

            // 其他费用
            int rowOfFee = position - goodsNumber;
            if (rowOfFee < feeNumber) {
                return VIEW_TYPE_FEE;
            }
        } else if (section == 1) { // 收款
            int rowOfProceedsLog = position - getItemCountForSection(0);
            if (rowOfProceedsLog == 0) {
                return VIEW_TYPE_SECTION_HEADER;
            } else {
                return VIEW_TYPE_PROCEEDS;
            }
        }

        return 0;
    }

    /**
     * Positions below goods plus fees belong to section 0; every later position, header included,
     * is section 1.
     */
    private int getSectionForPosition(int position) {
        int goodsNumber = mOrder.getGoodsList().size();
        int feeNumber = getFeeNumber();

        int goodsAndFeeNumber = goodsNumber + feeNumber;
        if (position < goodsAndFeeNumber) { // 商品&费用
            return 0;
        } else { // 回款记录
            return 1;
        }
    }

    /**
     * Section 1 counts its header only when at least one receipt exists, so an order without
     * receipts adds no rows after the fees.
     */
    private int getItemCountForSection(int section) {
        if (section == 0) {
            int goodsNumber = mOrder.getGoodsList().size();
            int feeNumber = getFeeNumber();
            return goodsNumber + feeNumber;
        } else if (section == 1) {
            int proceedsNumber = mOrder.getProceedsLogs().size();
            if (proceedsNumber > 0) {
                return proceedsNumber + 1; // 有收款记录显示section header
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Reuses the shared blank layout but detaches the image from the bottom constraint and pins it
     * 100 dp below the top, converted to pixels with ScreenUtil.dip2px.
     */
    private void configureBlankPlaceholder(@NonNull RecyclerView.ViewHolder holder) {
        View itemView = holder.itemView;
        TextView textView = itemView.findViewById(R.id.tv_blank);
        textView.setText("暂无收款");

        ImageView imageView = itemView.findViewById(R.id.iv_blank);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        lp.topMargin = ScreenUtil.dip2px(imageView.getContext(), 100);
        imageView.setLayoutParams(lp);
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // View Holders
    //////////////////////////////////////////////////////////////////////////////////////////

    private class GoodsViewHolder extends RecyclerView.ViewHolder {

        ImageView iconImageView;
        TextView nameText;
        TextView tagText;
        TextView priceText;
        TextView numberText;
        View separatorLine;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);

            iconImageView = itemView.findViewById(R.id.iv_cover);
            nameText = itemView.findViewById(R.id.tv_name);
            tagText = itemView.findViewById(R.id.tv_tag);
            priceText = itemView.findViewById(R.id.tv_price);
            numberText = itemView.findViewById(R.id.tv_number);
            separatorLine = itemView.findViewById(R.id.separator_line);
        }

        void update(Goods goods, boolean isLast) {
            // Glide crops the cover to fill the view, rounds its corners by 15 pixels and shows
            // the default goods icon while loading.
            Glide.with(iconImageView)
                    .load(goods.getCover())
                    .transform(new CenterCrop(), new RoundedCorners(15))
                    .placeholder(R.drawable.ic_goods_default)
                    .into(iconImageView);

            nameText.setText(goods.getName());
            tagText.setText(goods.getSpecification());
            priceText.setText("¥" + goods.getSalePrice());
            numberText.setText("x" + goods.getNumber());
            // Only the last goods row shows its separator; INVISIBLE keeps the space on other rows
            // so row heights match.
            separatorLine.setVisibility(isLast ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private class FeeViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView moneyText;

        public FeeViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tv_title);
            moneyText = itemView.findViewById(R.id.tv_money);
        }

        /**
         * The row index is relative to the charge item list, not the adapter position.
         */
        public void update(int rowOfFee) {
            ChargeItem fee = mOrder.getChargeItems().get(rowOfFee);

            titleText.setText(fee.getName() + ":");
            moneyText.setText("¥" + fee.getMoney());

            // All but the last two charge items are grey and the last two are red: with 4 items,
            // rows 0 and 1 are grey and rows 2 and 3 red; with 1 or 2 items every row is red.
            if (rowOfFee < mOrder.getChargeItems().size() - 2) {
                titleText.setTextColor(Color.parseColor("#a2a2a2"));
                moneyText.setTextColor(Color.parseColor("#a2a2a2"));
            } else {
                titleText.setTextColor(Color.parseColor("#fd0026"));
                moneyText.setTextColor(Color.parseColor("#fd0026"));
            }
        }
    }

    private class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        public SectionHeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tv_title);
        }
    }

    private class ProceedsLogViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView subtitleText;
        TextView timeText;

        public ProceedsLogViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
            timeText = itemView.findViewById(R.id.tv_time);
        }

        public void update(ProceedsLog proceedsLog, int row) {
            String handlerName = proceedsLog.getHandlerName();
            // A null or empty handler name shows as two dashes.
            handlerName = !TextUtils.isEmpty(handlerName) ? handlerName : "--";

            titleText.setText("¥" + proceedsLog.getTotalMoney());
            subtitleText.setText("收款人:" + handlerName);
            timeText.setText(proceedsLog.getPayTime());

            // The listener is set on each bind so a reused view reports the row it currently
            // shows; mListener is read at tap time, so a listener set later still works.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClickProceedsLog(row);
                    }
                }
            });
        }
    }

    /**
     * Receives the index of the tapped receipt within the order's receipt list, not the adapter
     * position.
     */
    public interface TaskChargeAdapterListener {
        void onClickProceedsLog(int row);
    }
}
