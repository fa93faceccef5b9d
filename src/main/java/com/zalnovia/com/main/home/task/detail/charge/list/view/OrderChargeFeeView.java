/*
 * A FrameLayout that shows an order's fee breakdown and totals: a read-only list of fee items, a
 * collapsible list of input fee rows, and the deal, paid and due-in amounts. Callers push data
 * through update. OrderChargeFeeViewListener reports entered amounts and changes to the due-in
 * toggle. Both adapters are created over list fields that update clears and refills in place, so
 * the adapters are never replaced. canAddMoney decides whether the expand control is shown.
 */
package com.zalnovia.com.main.home.task.detail.charge.list.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailFeeAdapter;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * {@link OrderChargeFeeView} 订单收费
 */
public class OrderChargeFeeView extends FrameLayout {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.rv_input)
    RecyclerView mInputRecyclerView;

    @BindView(R.id.tv_deal_money)
    TextView mDealMoneyText;

    @BindView(R.id.tv_paid_money)
    TextView mPaidMoneyText;

    @BindView(R.id.tv_due_in_money)
    TextView mDueInMoneyText;

    @BindView(R.id.btn_add_due_in)
    ImageButton mAddDueInButton;

    @BindView(R.id.btn_expand)
    TextView mExpandText;

    TaskDetailFeeAdapter mDisplayAdapter;

    OrderChargeInputFeeAdapter mInputAdapter;

    OrderChargeFeeViewListener mListener;

    List<ChargeItem> mDisplayItems;

    List<ChargeItem> mInputFeeItems;

    /**
     * Starts true, and the constructor copies it into the button's selected state, so the due-in
     * toggle starts selected.
     */
    boolean mAddSupplementMoney = true;

    /**
     * Starts false; each call to expand flips it.
     */
    boolean mIsExpand;

    public OrderChargeFeeView(Context context) {
        this(context, null);
    }

    public OrderChargeFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Binding must come first because every field used below is assigned by it. inflate
        // attaches the layout to this view and returns this view as the bind root.
        ButterKnife.bind(inflate(context, R.layout.item_charge_fee_list_view, this));
        mDisplayItems = new ArrayList<>();
        mInputFeeItems = new ArrayList<>();
        mDisplayAdapter = new TaskDetailFeeAdapter(R.layout.item_edit_task_fee_non_editable, mDisplayItems);
        mInputAdapter = new OrderChargeInputFeeAdapter(R.layout.item_order_charge_fee, mInputFeeItems);
        // Passes each amount entered in an input row on to the outer listener, or drops it if no
        // listener is set yet.
        mInputAdapter.setListener(new OrderChargeInputFeeAdapter.EditTaskFeeAdapterListener() {
            @Override
            public void onInputMoney(int money) {
                if (mListener != null) {
                    mListener.onInputMoney(money);
                }
            }
        });
        mRecyclerView.setAdapter(mDisplayAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mInputRecyclerView.setAdapter(mInputAdapter);
        mInputRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAddDueInButton.setSelected(mAddSupplementMoney);
    }

    public void setListener(OrderChargeFeeViewListener listener) {
        this.mListener = listener;
    }

    @OnClick(R.id.btn_expand)
    void expand() {
        // Each tap flips the state, shows or hides the input list, and swaps the trailing icon
        // between shrink and expand.
        mIsExpand = !mIsExpand;
        mInputRecyclerView.setVisibility(mIsExpand ? View.VISIBLE : View.GONE);
        Drawable drawable;
        if (mIsExpand) {
            drawable = getContext().getResources().getDrawable(R.drawable.btn_shrink);
        } else {
            drawable = getContext().getResources().getDrawable(R.drawable.btn_expand);
        }
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size before attaching it on the right.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mExpandText.setCompoundDrawables(null, null, drawable, null);
    }

    @OnClick(R.id.btn_add_due_in)
    void addDueIn() {
        // Flips the flag, shows it as the button's selected state, then reports the new value to
        // the listener if one is set.
        mAddSupplementMoney = !mAddSupplementMoney;
        mAddDueInButton.setSelected(mAddSupplementMoney);
        if (mListener != null) {
            mListener.onAddDueInMoney(mAddSupplementMoney);
        }
    }

    /**
     * Copies both lists into the internal ones the adapters read from, so later changes to the
     * caller's lists show only after the next update.
     */
    public void update(List<ChargeItem> displayItems, List<ChargeItem> inputItems, double dealMoney, double paidMoney) {
        mDisplayItems.clear();
        mDisplayItems.addAll(displayItems);
        mInputFeeItems.clear();
        mInputFeeItems.addAll(inputItems);
        mDealMoneyText.setText("¥"+dealMoney);
        mPaidMoneyText.setText("¥"+paidMoney);
        mDueInMoneyText.setText("¥"+ Math.max((dealMoney - paidMoney), 0));
        // Formats amounts to two decimals. For example, deal 120.5 and paid 150 show ¥120.50 and
        // ¥150.00. Due-in shows ¥0.00, because the difference of -29.5 is floored at zero by
        // Math.max.
        DecimalFormat df = new DecimalFormat("0.00");
        mDealMoneyText.setText("¥"+ df.format(dealMoney));
        mPaidMoneyText.setText("¥"+ df.format(paidMoney));
        mDueInMoneyText.setText("¥"+ df.format(Math.max((dealMoney - paidMoney), 0)));
        // The lists were changed in place, so both adapters must be told to redraw.
        mDisplayAdapter.notifyDataSetChanged();
        mInputAdapter.notifyDataSetChanged();
    }

    public void canAddMoney(boolean canAdd) {
        // Hides only the expand control; the input list keeps whatever visibility expand last gave
        // it.
        mExpandText.setVisibility(canAdd ? View.VISIBLE : View.GONE);
    }

    public interface OrderChargeFeeViewListener {

        void onInputMoney(int money);

        void onAddDueInMoney(boolean addDueIn);
    }
}
