/*
 * Compound view summarising a task's fees: a list of charge items, the deal, paid and outstanding
 * amounts, and a collapsible list of payment logs. update fills the item list and totals from a
 * TaskDetailFeeField. updateLogs fills the logs separately, so the two can arrive at different
 * times. The expand button toggles the log section, and charge clicks and log taps are forwarded
 * to a host listener.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailFeeField;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TaskDetailFeeView extends FrameLayout {

    public void setListener(TaskDetailFeeViewListener mListener) {
        this.mListener = mListener;
    }

    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_deal_money)
    TextView mDealMoneyText;
    @BindView(R.id.tv_paid_money)
    TextView mPaidMoneyText;
    @BindView(R.id.tv_due_in_money)
    TextView mDueInMoneyText;
    @BindView(R.id.btn_expand)
    ImageButton mExpandButton;
    @BindView(R.id.rv_log)
    RecyclerView mLogRecyclerView;

    /**
     * Both lists are created here and handed to the adapters at construction. They are only
     * cleared and refilled in place, never reassigned, so the adapters keep seeing the same
     * instances.
     */
    List<ChargeItem> mFeeItems;
    List<ProceedsLog> mProceedsLogs;
    TaskDetailFeeAdapter mAdapter;
    TaskDetailFeeLogsAdapter mLogsAdapter;
    TaskDetailFeeViewListener mListener;

    /**
     * Starts false, so the log section stays collapsed until the first toggle.
     */
    boolean mIsExpand;

    public interface TaskDetailFeeViewListener {
        void onCharge();
        void onLookForProceedsLogDetail(ProceedsLog proceedsLog);
    }

    public TaskDetailFeeView(@NonNull Context context) {
        this(context, null);
    }

    public TaskDetailFeeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(inflate(context, R.layout.item_task_detail_fee_list_view, this));
        mFeeItems = new ArrayList<>();
        mProceedsLogs = new ArrayList<>();
        mAdapter = new TaskDetailFeeAdapter(R.layout.item_edit_task_fee_non_editable, mFeeItems);
        mLogsAdapter = new TaskDetailFeeLogsAdapter(R.layout.item_order_relation_proceeds, mProceedsLogs);
        // position indexes mProceedsLogs, which is the adapter's own data list, so the tapped row
        // and the log passed on stay aligned.
        mLogsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mListener != null) {
                    mListener.onLookForProceedsLogDetail(mProceedsLogs.get(position));
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mLogRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mLogRecyclerView.setAdapter(mLogsAdapter);
        // The adapter shows this layout whenever the log list is empty.
        mLogsAdapter.setEmptyView(R.layout.view_empty_proceeds_log);
    }

    public void update(TaskDetailFeeField field) {
        mTitleText.setText(field.getTitle());
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        mDealMoneyText.setText("¥" + decimalFormat.format(field.getDealMoney()));
        mPaidMoneyText.setText("¥" + decimalFormat.format(field.getPaidMoney()));
        // The outstanding amount is clamped at zero: deal 100 and paid 120 show ¥0.00, while deal
        // 100 and paid 35.5 show ¥64.50.
        mDueInMoneyText.setText("¥" + decimalFormat.format(Math.max(field.getDealMoney() - field.getPaidMoney(), 0)));
        mFeeItems.clear();
        mFeeItems.addAll(field.getDisplayItems());
        mAdapter.notifyDataSetChanged();
        // Reapplies the current expand state after each update instead of resetting it.
        applyExpandState();
    }

    public void updateLogs(List<ProceedsLog> logs) {
        mProceedsLogs.clear();
        // A null list leaves the logs empty instead of failing.
        if (logs != null) {
            mProceedsLogs.addAll(logs);
        }
        mLogsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_expand)
    void expand() {
        mIsExpand = !mIsExpand;
        applyExpandState();
    }

    private void applyExpandState() {
        // The log section is looked up by id on each call rather than bound; if the layout lacks
        // it, only the button icon changes.
        View relationLogsLayout = findViewById(R.id.log_layout);
        if (relationLogsLayout != null) {
            relationLogsLayout.setVisibility(mIsExpand ? View.VISIBLE : View.GONE);
        }
        // The button shows the shrink icon while expanded and the expand icon while collapsed.
        Drawable expandDrawable = mIsExpand ? getContext().getResources().getDrawable(R.drawable.btn_shrink) :
                getContext().getResources().getDrawable(R.drawable.btn_expand);
        mExpandButton.setImageDrawable(expandDrawable);
    }

    @OnClick(R.id.btn_charge)
    void charge() {
        if (mListener != null) {
            mListener.onCharge();
        }
    }
}
