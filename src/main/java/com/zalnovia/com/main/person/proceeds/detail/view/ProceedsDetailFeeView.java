package com.zalnovia.com.main.person.proceeds.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailFeeAdapter;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Fee card of the proceeds detail: the charge items, the deal total, the amount paid and the
 * amount still due (never below zero).
 */
public class ProceedsDetailFeeView extends FrameLayout {

    /**
     * Row views are bound once in the constructor from view_proceeds_detail_fee.
     */
    RecyclerView mRecyclerView;
    TextView mDealMoneyText;
    TextView mPaidMoneyText;
    TextView mDueInMoneyText;

    /**
     * The adapter holds this same list, so update() refills it in place rather than replacing it.
     */
    List<ChargeItem> mItems;
    TaskDetailFeeAdapter mAdapter;

    public ProceedsDetailFeeView(Context context) {
        this(context, null);
    }

    public ProceedsDetailFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_proceeds_detail_fee, this);
        // RecyclerView.LayoutParams lets this view be placed directly as a RecyclerView row, full
        // width and as tall as its content.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRecyclerView = findViewById(R.id.recycler_view);
        mDealMoneyText = findViewById(R.id.tv_deal_money);
        mPaidMoneyText = findViewById(R.id.tv_paid_money);
        mDueInMoneyText = findViewById(R.id.tv_due_in_money);

        mItems = new ArrayList<>();
        mAdapter = new TaskDetailFeeAdapter(R.layout.item_edit_task_fee_non_editable, mItems);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Amounts show with two decimals, for example 5 as "¥5.00". The due amount is deal minus paid,
     * floored at zero: deal 100 and paid 120 give "¥0.00".
     */
    public void update(List<ChargeItem> items, double dealMoney, double paidMoney) {
        mItems.clear();
        mItems.addAll(items);
        mAdapter.notifyDataSetChanged();
        DecimalFormat df = new DecimalFormat("0.00");
        mDealMoneyText.setText("¥" + df.format(dealMoney));
        mPaidMoneyText.setText("¥" + df.format(paidMoney));
        mDueInMoneyText.setText("¥" + df.format(Math.max(dealMoney - paidMoney, 0)));
    }
}
