/*
 * Renders a fixed nine-row payment detail. getItemViewType maps positions 0 to 3 to the header,
 * order number, fee section and total rows, and positions 4 to 8 to generic title-and-content
 * cells. onCreateViewHolder builds the holder for each type, and onBindViewHolder fills it from
 * the ProceedsLog, the charge item list and the two amounts passed to the constructor. The row
 * count, the position-to-type mapping and the per-position cell texts must stay in step.
 */
package com.zalnovia.com.main.person.proceeds.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.person.proceeds.detail.view.ProceedsDetailFeeView;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;

import java.util.List;

public class ProceedsDetailAdapter extends RecyclerView.Adapter {
    /**
     * View type ids only need to be distinct; their numeric order carries no meaning and does not
     * follow row order.
     */
    private static final int VIEW_ORDER_NUMBER = 2;
    private static final int VIEW_CELL = 5;
    private static final int VIEW_HEADER = 1;
    private static final int VIEW_FEE = 3;
    private static final int VIEW_TOTAL_MONEY = 4;

    private ProceedsLog mLog;
    private List<ChargeItem> mChargeItems;
    private double mDealMoney;
    private double mPaidMoney;

    /**
     * The log and item list are stored as given by the activity.
     */
    public ProceedsDetailAdapter(ProceedsLog log, List<ChargeItem> items, double dealMoney, double paidMoney) {
        mLog = log;
        mChargeItems = items;
        mDealMoney = dealMoney;
        mPaidMoney = paidMoney;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_HEADER) {
            View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_proceeds_detail_header, parent, false);
            return new HeaderViewHolder(header);
        } else if (viewType == VIEW_ORDER_NUMBER) {
            View orderNumber = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proceeds_detail_order_number, parent, false);
            return new OrderNumberViewHolder(orderNumber);
        } else if (viewType == VIEW_FEE) {
            // The fee section is a custom view built in code rather than inflated, and it needs no
            // holder fields, so an anonymous ViewHolder is enough.
            ProceedsDetailFeeView fee = new ProceedsDetailFeeView(parent.getContext());
            return new RecyclerView.ViewHolder(fee) {};
        } else if (viewType == VIEW_TOTAL_MONEY) {
            View totalMoney = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proceeds_detail_total_money, parent, false);
            return new TotalMoneyViewHolder(totalMoney);
        } else {
            View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proceeds_detail, parent, false);
            return new CellViewHolder(cell);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position so the holder can be cast to the class created
        // for it.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_HEADER) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The header and total rows both show the log's total with a ¥ prefix.
            headerViewHolder.moneyTextView.setText("¥" + mLog.getTotalMoney());
        } else if (viewType == VIEW_ORDER_NUMBER) {
            OrderNumberViewHolder orderNumberViewHolder = (OrderNumberViewHolder) holder;
            orderNumberViewHolder.titleTextView.setText("订单号");
            orderNumberViewHolder.contentTextView.setText(mLog.getOrderId());
        } else if (viewType == VIEW_FEE) {
            ProceedsDetailFeeView feeView = (ProceedsDetailFeeView) holder.itemView;
            // The fee view receives the list built by the activity plus the deal and paid amounts,
            // and lays them out itself.
            feeView.update(mChargeItems, mDealMoney, mPaidMoney);
        } else if (viewType == VIEW_TOTAL_MONEY) {
            TotalMoneyViewHolder totalViewHolder = (TotalMoneyViewHolder) holder;
            totalViewHolder.moneyTextView.setText("¥" + mLog.getTotalMoney());
        } else {
            CellViewHolder cellViewHolder = (CellViewHolder) holder;
            // Cell positions 4 to 8 are the remark, payee, payment time, payment method and
            // transaction number, each chosen by its raw position.
            if (position == 4) {
                cellViewHolder.titleTextView.setText("备注说明");
                // An empty or null remark is shown as a double dash, and the payee row does the
                // same.
                if (TextUtils.isEmpty(mLog.getRemark())) {
                    cellViewHolder.contentTextView.setText("--");
                } else {
                    cellViewHolder.contentTextView.setText(mLog.getRemark());
                }
            } else if (position == 5) {
                cellViewHolder.titleTextView.setText("收款人");
                if (TextUtils.isEmpty(mLog.getHandlerName())) {
                    cellViewHolder.contentTextView.setText("--");
                } else {
                    cellViewHolder.contentTextView.setText(mLog.getHandlerName());
                }
            } else if (position == 6) {
                cellViewHolder.titleTextView.setText("支付时间");
                cellViewHolder.contentTextView.setText(mLog.getPayTime());
            } else if (position == 7) {
                cellViewHolder.titleTextView.setText("支付方式");
                // Each known pay type constant maps to a fixed label; a pay type matching none of
                // them sets no content text.
                if (mLog.getPayType() == ProceedsLog.PAY_TYPE_ONLINE_PAY) {
                    cellViewHolder.contentTextView.setText("微信在线支付");
                } else if (mLog.getPayType() == ProceedsLog.PAY_TYPE_CREDIT) {
                    cellViewHolder.contentTextView.setText("授信额度支付");
                } else if (mLog.getPayType() == ProceedsLog.PAY_TYPE_ALIPAY_CODE) {
                    cellViewHolder.contentTextView.setText("支付宝收款码");
                } else if (mLog.getPayType() == ProceedsLog.PAY_TYPE_WECHAT_CODE) {
                    cellViewHolder.contentTextView.setText("微信收款码");
                } else if (mLog.getPayType() == ProceedsLog.PAY_TYPE_BANK) {
                    cellViewHolder.contentTextView.setText("银行转账");
                } else if (mLog.getPayType() == ProceedsLog.PAY_TYPE_CASH) {
                    cellViewHolder.contentTextView.setText("现金支付");
                }
            } else if (position == 8) {
                cellViewHolder.titleTextView.setText("交易单号");
                cellViewHolder.contentTextView.setText(mLog.getPayId());
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed, so changing it needs matching cases in getItemViewType and
        // onBindViewHolder.
        return 9;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 2 gives VIEW_FEE, while position 6 falls through to VIEW_CELL and
        // binds the payment time.
        if (position == 0) {
            return VIEW_HEADER;
        } else if (position == 1) {
            return VIEW_ORDER_NUMBER;
        } else if (position == 2) {
            return VIEW_FEE;
        } else if (position == 3) {
            return VIEW_TOTAL_MONEY;
        } else {
            return VIEW_CELL;
        }
    }

    /**
     * Holder for the header row; its single text view shows the total.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView moneyTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            moneyTextView = itemView.findViewById(R.id.tv_money);
        }
    }

    /**
     * The cell and order number holders use the same tv_title and tv_content ids in different
     * layouts.
     */
    private class CellViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        TextView contentTextView;

        public CellViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.tv_title);
            contentTextView = itemView.findViewById(R.id.tv_content);
        }
    }

    private class OrderNumberViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        TextView contentTextView;

        public OrderNumberViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.tv_title);
            contentTextView = itemView.findViewById(R.id.tv_content);
        }
    }

    private class TotalMoneyViewHolder extends RecyclerView.ViewHolder {
        TextView moneyTextView;

        public TotalMoneyViewHolder(View itemView) {
            super(itemView);
            moneyTextView = itemView.findViewById(R.id.tv_money);
        }
    }
}
