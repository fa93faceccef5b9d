/*
 * Shows the charge screen as one vertical list: a fee editor, an editable total, a remark field, a
 * channel title and one row per payment channel. The rows are told apart by position only:
 * positions 0 to 3 are fixed and everything after is a channel. The lists come from the activity
 * and are read in place, so their owner changes them and calls notify. User actions are passed to
 * the activity through OrderChargeAdapterListener. updateMoney must be called before the fee and
 * total rows show real amounts.
 */
package com.zalnovia.com.main.home.task.detail.charge.list;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.NumberEditText;
import com.zalnovia.com.main.home.task.detail.charge.list.bean.ChargeChannel;
import com.zalnovia.com.main.home.task.detail.charge.list.view.OrderChargeFeeView;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.util.List;
import java.util.Locale;

public class OrderChargeAdapter extends RecyclerView.Adapter {

    /**
     * View type codes. getItemViewType picks them purely from position.
     */
    private final int VIEW_FEE = 1;
    private final int VIEW_TOTAL_FEE = 2;
    private final int VIEW_REMARK = 3;
    private final int VIEW_CHANNEL_TITLE = 4;
    private final int VIEW_CHANNEL = 5;

    /**
     * Deal and paid money are only passed to the fee view. mTotalMoney is only shown in the total
     * row.
     */
    private double mDealMoney;
    private double mPaidMoney;
    private double mTotalMoney;

    private boolean mAddSupplementMoney;
    private boolean mCanAddMoney;
    private List<ChargeItem> mDisplayItems;
    private List<ChargeItem> mInputItems;
    private List<ChargeChannel> mChannels;

    public interface OrderChargeAdapterListener {
        void onSelectSupplementMoney(boolean isSelect);
        void onInputMoney(int position);
        void onInputTotalMoney(double totalMoney);
        void onInputRemark(String remark);
        void onSelectPayChannel(int position);
    }

    private OrderChargeAdapterListener mListener;

    /**
     * Stores references to the caller's lists rather than copies. mAddSupplementMoney is stored
     * here but not read anywhere in this class.
     */
    public OrderChargeAdapter(boolean addSupplementMoney, boolean canAddMoney, List<ChargeItem> displayItems, List<ChargeItem> inputItems, List<ChargeChannel> channels) {
        mAddSupplementMoney = addSupplementMoney;
        mCanAddMoney = canAddMoney;
        mDisplayItems = displayItems;
        mInputItems = inputItems;
        mChannels = channels;
    }

    public void setAdapterListener(OrderChargeAdapterListener listener) {
        mListener = listener;
    }

    public void updateMoney(double dealMoney, double paidMoney, double totalMoney) {
        mDealMoney = dealMoney;
        mPaidMoney = paidMoney;
        mTotalMoney = totalMoney;
        // Rebinds every row, since the fee view also depends on deal and paid money.
        notifyDataSetChanged();
    }

    public void updateTotalMoney(double totalMoney) {
        mTotalMoney = totalMoney;
        // Position 1 is always the total row, so only that row is rebound.
        notifyItemChanged(1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_FEE) {
            // The custom fee view is built in code rather than inflated. It is given full-width,
            // wrap-content layout params if it has none.
            OrderChargeFeeView view = new OrderChargeFeeView(parent.getContext());
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new FeeViewHolder(view);
        } else if (viewType == VIEW_TOTAL_FEE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_charge_total_fee, parent, false);
            return new TotalFeeViewHolder(view);
        } else if (viewType == VIEW_REMARK) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_charge_remark, parent, false);
            return new RemarkViewHolder(view);
        }  else if (viewType == VIEW_CHANNEL_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_charge_channel_title, parent, false);
            // ViewHolder is abstract, so the static title row uses an empty anonymous subclass and
            // nothing is bound to it.
            return new RecyclerView.ViewHolder(view) {};
        } else if (viewType == VIEW_CHANNEL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal, parent, false);
            return new ChannelViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row type is taken from the holder's current absolute position, not from the position
        // argument.
        int realPosition = holder.getAbsoluteAdapterPosition();
        int type = getItemViewType(realPosition);
        if (type == VIEW_FEE) {
            configureFeeView(holder, realPosition);
        } else if (type == VIEW_TOTAL_FEE) {
            configureTotalFeeView(holder);
        } else if (type == VIEW_REMARK) {
            configureRemarkView(holder);
        } else if (type == VIEW_CHANNEL) {
            configureChannelView(holder, realPosition);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 channels give 7 rows: positions 4, 5 and 6 map to channel indexes 0, 1
        // and 2.
        return 4 + mChannels.size();
    }

    private void configureFeeView(RecyclerView.ViewHolder holder, int position) {
        OrderChargeFeeView itemView = (OrderChargeFeeView) holder.itemView;
        itemView.update(mDisplayItems, mInputItems, mDealMoney, mPaidMoney);
        itemView.canAddMoney(mCanAddMoney);
        // A new listener replaces the old one on each bind, so a recycled fee view only reports to
        // the current callbacks.
        itemView.setListener(new OrderChargeFeeView.OrderChargeFeeViewListener() {
            @Override
            public void onInputMoney(int index) {
                if (mListener != null) {
                    mListener.onInputMoney(index);
                }
            }

            @Override
            public void onAddDueInMoney(boolean isSelect) {
                if (mListener != null) {
                    mListener.onSelectSupplementMoney(isSelect);
                }
            }
        });
    }

    private void configureTotalFeeView(RecyclerView.ViewHolder holder) {
        TotalFeeViewHolder vh = (TotalFeeViewHolder) holder;

        // The watcher from the previous bind is kept in the view tag and removed first. Otherwise
        // watchers would pile up on a recycled row.
        if (vh.moneyText.getTag() instanceof TextWatcher) {
            vh.moneyText.removeTextChangedListener((TextWatcher) vh.moneyText.getTag());
        }

        // The text is set before the new watcher is attached, so showing the computed total does
        // not echo back as user input.
        vh.moneyText.setText(String.format(Locale.US, "%.2f", mTotalMoney));

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = vh.moneyText.getText().toString();
                try {
                    // Empty or non-numeric text makes parseDouble throw. The exception is caught
                    // and nothing is reported, so the last valid value stays in the activity.
                    double money = Double.parseDouble(str);
                    if (mListener != null) {
                        mListener.onInputTotalMoney(money);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        vh.moneyText.addTextChangedListener(textWatcher);
        vh.moneyText.setTag(textWatcher);

        vh.moneyText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reports the typed value again when the field loses focus, which the keyboard
                // check below triggers.
                if (!hasFocus) {
                    String str = vh.moneyText.getText().toString();
                    try {
                        double money = Double.parseDouble(str);
                        if (mListener != null) {
                            mListener.onInputTotalMoney(money);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The layout listener is keyed on R.id.tv_money in the tags, so each view registers it
        // only once, even across rebinds.
        if (!(vh.moneyText.getTag(R.id.tv_money) instanceof ViewTreeObserver.OnGlobalLayoutListener)) {
            ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    vh.moneyText.getWindowVisibleDisplayFrame(r);
                    int screenHeight = vh.moneyText.getRootView().getHeight();
                    // The gap between the root view's height and the visible frame's bottom is
                    // taken as the keyboard height.
                    int keyboardHeight = screenHeight - r.bottom;
                    // A gap of 200 px or less counts as the keyboard being closed. Clearing focus
                    // then makes the focus listener report the final value.
                    if (keyboardHeight <= 200) {
                        vh.moneyText.clearFocus();
                    }
                }
            };
            vh.moneyText.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            vh.moneyText.setTag(R.id.tv_money, listener);
        }
    }

    private void configureRemarkView(RecyclerView.ViewHolder holder) {
        RemarkViewHolder vh = (RemarkViewHolder) holder;

        // Same watcher swap as the total row. Unlike that row, the text is not set here, so the
        // field keeps whatever the user typed.
        if (vh.editText.getTag() instanceof TextWatcher) {
            vh.editText.removeTextChangedListener((TextWatcher) vh.editText.getTag());
        }

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) {
                    mListener.onInputRemark(s.toString());
                }
            }
        };
        vh.editText.addTextChangedListener(textWatcher);
        vh.editText.setTag(textWatcher);
    }

    private void configureChannelView(RecyclerView.ViewHolder holder, int position) {
        // Subtracts the four fixed rows. For example, position 4 becomes channel 0.
        int index = position - 4;
        ChargeChannel channel = mChannels.get(index);

        ChannelViewHolder vh = (ChannelViewHolder) holder;
        vh.iconImage.setImageResource(channel.getIcon());
        vh.titleText.setText(channel.getTitle());
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The index is captured at bind time, and rebinding after a notify refreshes
                    // it.
                    mListener.onSelectPayChannel(index);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 3 are fixed rows. Every position after them is a channel, which matches
        // getItemCount.
        if (position == 0) {
            // 收款费用
            return VIEW_FEE;
        } else if (position == 1) {
            // 合计费用
            return VIEW_TOTAL_FEE;
        } else if (position == 2) {
            // 备注
            return VIEW_REMARK;
        } else if (position == 3) {
            // 标题
            return VIEW_CHANNEL_TITLE;
        } else {
            // 支付渠道
            return VIEW_CHANNEL;
        }
    }

    private class FeeViewHolder extends RecyclerView.ViewHolder {
        public FeeViewHolder(View view) {
            super(view);
        }
    }

    private class TotalFeeViewHolder extends RecyclerView.ViewHolder {
        NumberEditText moneyText;
        public TotalFeeViewHolder(View view) {
            super(view);
            moneyText = view.findViewById(R.id.tv_money);
        }
    }

    private class RemarkViewHolder extends RecyclerView.ViewHolder {
        EditText editText;

        public RemarkViewHolder(View view) {
            super(view);
            editText = view.findViewById(R.id.tv_remark);
        }
    }

    private class ChannelViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView titleText;

        public ChannelViewHolder(View view) {
            super(view);
            iconImage = view.findViewById(R.id.iv_icon);
            titleText = view.findViewById(R.id.tv_title);
        }
    }
}
