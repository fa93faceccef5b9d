/*
 * Shows a fee section made of deal, paid and due-in totals above an editable list of fee lines.
 * update stores the field, fills the three totals, and refills the list that is shared with the
 * adapter. When a line amount is typed, the adapter reports it here. The host listener returns the
 * new deal total, and the deal and due-in texts are recalculated from that total and the field's
 * paid money. Input handling reads mField, so update must run before any amount is typed.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailFeeField;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EditTaskFeeView extends FrameLayout {

    @BindView(R.id.iv_require)
    ImageView mRequiredImage;
    @BindView(R.id.tv_title) TextView mTitleText;
    @BindView(R.id.tv_deal_money)
    TextView mDealMoneyText;
    @BindView(R.id.tv_paid_money)
    TextView mPaidMoneyText;
    @BindView(R.id.tv_due_in_money)
    TextView mDueInMoneyText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    EditTaskFeeAdapter mAdapter;
    /**
     * The adapter receives this same list instance, so update changes it in place and then calls
     * notifyDataSetChanged instead of replacing it.
     */
    List<ChargeItem> mFeeItems;
    TaskDetailFeeField mField;

    public interface EditTaskFeeViewListener {
        /**
         * Returns the new deal total after the host applies the amount entered at that position.
         */
        double onInputMoney(int position, double money);
    }

    EditTaskFeeViewListener mListener;
    public void setListener(EditTaskFeeViewListener listener) {
        mListener = listener;
    }

    public EditTaskFeeView(Context context) {
        this(context, null);
    }

    public EditTaskFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_task_fee_list_view, this);
        ButterKnife.bind(view);

        mFeeItems = new ArrayList<>();
        mAdapter = new EditTaskFeeAdapter(mFeeItems);
        mAdapter.setListener(new EditTaskFeeAdapter.EditTaskFeeAdapterListener() {
            @Override
            public void onInputMoney(int position, double money) {

                // With no listener the result stays 0, so the deal total shows ¥0.00.
                double result = 0;
                if (mListener != null) {
                    result = mListener.onInputMoney(position, money);
                }

                DecimalFormat df = new DecimalFormat("0.00");
                mDealMoneyText.setText("¥" + df.format(result));
                // Due-in never goes below zero: a total of 100 with 30 paid shows ¥70.00, and with
                // 120 paid it shows ¥0.00.
                mDueInMoneyText.setText("¥" + df.format(Math.max(result - mField.getPaidMoney(), 0)));
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void update(TaskDetailFeeField field) {
        mField = field;

        mRequiredImage.setVisibility(mField.isRequired() ? VISIBLE : INVISIBLE);
        mTitleText.setText(mField.getTitle());

        DecimalFormat df = new DecimalFormat("0.00");
        mDealMoneyText.setText("¥" + df.format(mField.getDealMoney()));
        mPaidMoneyText.setText("¥" + df.format(mField.getPaidMoney()));
        mDueInMoneyText.setText("¥" +
                df.format(Math.max(mField.getDealMoney() - mField.getPaidMoney(), 0)));

        // Clearing and refilling keeps the adapter's list reference valid.
        mFeeItems.clear();
        mFeeItems.addAll(field.getDisplayItems());
        mAdapter.notifyDataSetChanged();
    }
}
