/*
 * Lets the user collect payment on a task's order: it builds the fee lines, keeps a running total
 * to collect, and sends that total to the payment screen for the chosen channel. initData reads
 * the task from the intent and fills three lists. It shares those lists with OrderChargeAdapter,
 * then builds the adapter in initView, so initData must run first. Presenter callbacks refill the
 * shared lists and notify the adapter. Adapter listener callbacks update the selection state and
 * recompute the total. When a payment screen returns RESULT_OK, this screen passes the total back
 * to its caller and closes.
 */
package com.zalnovia.com.main.home.task.detail.charge.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.detail.charge.cash.CashPayActivity;
import com.zalnovia.com.main.home.task.detail.charge.chargecode.ChargeCodePayActivity;
import com.zalnovia.com.main.home.task.detail.charge.credit.CreditPayActivity;
import com.zalnovia.com.main.home.task.detail.charge.list.bean.ChargeChannel;
import com.zalnovia.com.main.home.task.detail.charge.list.presenter.IOrderChargePresenter;
import com.zalnovia.com.main.home.task.detail.charge.list.presenter.OrderChargePresenter;
import com.zalnovia.com.main.home.task.detail.charge.list.view.IOrderChargeView;
import com.zalnovia.com.main.home.task.detail.charge.onlinepay.OnlinePayActivity;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailFeeField;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.util.ArrayList;
import java.util.List;

public class OrderChargeActivity extends NavigationBackActivity implements IOrderChargeView {

    /**
     * All four payment screens use this one request code, so onActivityResult handles a success
     * from any of them the same way.
     */
    private static final int REQUEST_CODE_CREATE_QRCODE = 1;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private IOrderChargePresenter mPresenter;
    private OrderChargeAdapter mAdapter;

    private Task mTask;
    /**
     * Passed to the adapter's fee view. It defaults to true when the caller leaves out the extra.
     */
    private boolean mCanAddMoney;
    private boolean mAddSupplementMoney;
    /**
     * These three lists are the same instances the adapter holds. They are only cleared and
     * refilled, never reassigned, so the adapter always sees the current contents.
     */
    private List<ChargeItem> mDisplayItems;
    private List<ChargeItem> mInputItems;
    private List<ChargeChannel> mChargeChannels;

    /**
     * Recomputed by calculateTotalMoney. The total field can also overwrite it through
     * onInputTotalMoney until the next recalculation.
     */
    private double mTotalMoney;
    private String mRemark;

    /**
     * Receives UI events from the adapter. Positions given to it index the shared lists directly.
     */
    private OrderChargeAdapter.OrderChargeAdapterListener mAdapterListener = new OrderChargeAdapter.OrderChargeAdapterListener() {
        @Override
        public void onSelectSupplementMoney(boolean isSelect) {
            // Turning the outstanding balance on or off changes the total, so it is recomputed
            // right away.
            mAddSupplementMoney = isSelect;
            calculateTotalMoney();
        }

        @Override
        public void onInputMoney(int position) {
            calculateTotalMoney();
        }

        @Override
        public void onInputTotalMoney(double totalMoney) {
            // A value typed into the total field is kept as is; any later fee change or toggle
            // replaces it with the computed sum.
            mTotalMoney = totalMoney;
        }

        @Override
        public void onInputRemark(String remark) {
            mRemark = remark;
        }

        @Override
        public void onSelectPayChannel(int position) {
            // Every channel needs a positive amount. For example, a total of 0 or -5 shows a toast
            // and opens no payment screen.
            if (mTotalMoney <= 0) {
                showToast("本次收款金额需大于0", Toast.LENGTH_SHORT);
                return;
            }

            // The position maps straight into mChargeChannels because the adapter already
            // subtracted its four fixed rows. Channel codes not matched below do nothing.
            ChargeChannel channel = mChargeChannels.get(position);
            if (channel.getChannel() == ChargeChannel.CHARGE_CHANNEL_ONLINE_PAY) {
                // 在线支付
                onlinePay();
            } else if (channel.getChannel() == ChargeChannel.CHARGE_CHANNEL_WECHAT_CODE
                    || channel.getChannel() == ChargeChannel.CHARGE_CHANNEL_ALIPAY_CODE) {
                // 收款码收款
                chargeCodePay(channel);
            } else if (channel.getChannel() == ChargeChannel.CHARGE_CHANNEL_CASH
                    || channel.getChannel() == ChargeChannel.CHARGE_CHANNEL_BANK) {
                // 现金收款
                cashPay(channel);
            } else if (channel.getChannel() == ChargeChannel.CHARGE_CHANNEL_CREDIT) {
                // 信用收款
                creditPay(channel);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // initData runs before initView because the adapter constructor takes the lists and flags
        // that initData sets up.
        initData();
        initView();
    }

    private void initData() {
        mTask = getIntent().getParcelableExtra("INTENT_KEY_TASK");
        // The lists start empty and are only filled further down, so the adapter can bind them
        // even before any server data arrives.
        mCanAddMoney = getIntent().getBooleanExtra("INTENT_KEY_CAN_ADD_MONEY", true);
        // 默认加上待收金额
        mAddSupplementMoney = true;
        mDisplayItems = new ArrayList<>();
        mInputItems = new ArrayList<>();
        mChargeChannels = new ArrayList<>();

        mPresenter = new OrderChargePresenter(this);
        // The channel list arrives asynchronously through onGetChargeChannels. Until then, only
        // the four fixed rows show.
        mPresenter.requestChargeChannels();

        loadDisplayItems();
        // 加载收款项数据
        if (TextUtils.isEmpty(mTask.getFeeFieldKey())) {
            showHUD("正在获取数据...", KProgressHUD.Style.SPIN_INDETERMINATE);
            mPresenter.requestChargeItems();
        } else {
            loadInputItems(); // 从费用字段加载收款项
        }

        // The adapter does not exist yet, so this call only sets mTotalMoney. initView then passes
        // that value in through updateMoney.
        calculateTotalMoney();
    }

    private void loadDisplayItems() {
        // If no field is found for the key (including when the key is empty), the display list is
        // built from the task's goods money, its fee items and any refund.
        TaskDetailFeeField field = (TaskDetailFeeField) mTask.getField(mTask.getFeeFieldKey());
        if (field != null) {
            mDisplayItems.addAll(field.getDisplayItems());
        } else {
            ChargeItem goodsItem = new ChargeItem();
            goodsItem.setName("商品金额");
            goodsItem.setMoney(mTask.getGoodsMoney());
            goodsItem.setType(ChargeItem.FEE_ITEM_TYPE_GOODS_MONEY);
            mDisplayItems.add(goodsItem);

            mDisplayItems.addAll(mTask.getFeeItems());

            // A refund line is added only for a non-zero refund amount.
            if (mTask.getRefundMoney() != 0) {
                ChargeItem refundItem = new ChargeItem();
                refundItem.setName("退款");
                refundItem.setMoney(mTask.getRefundMoney());
                refundItem.setType(ChargeItem.FEE_ITEM_TYPE_REFUND_MONEY);
                mDisplayItems.add(refundItem);
            }
        }
    }

    /**
     * Copies only type, name and fee id into new ChargeItem objects, so amounts start at whatever
     * a fresh ChargeItem holds and the user enters them.
     */
    private void loadInputItems() {
        TaskDetailFeeField field = (TaskDetailFeeField) mTask.getField(mTask.getFeeFieldKey());
        if (field != null) {
            for (int i = 0; i < field.getChargeItems().size(); i++) {
                ChargeItem item = field.getChargeItems().get(i);
                ChargeItem inputItem = new ChargeItem();
                inputItem.setType(item.getType());
                inputItem.setName(item.getName());
                inputItem.setFeeId(item.getFeeId());
                mInputItems.add(inputItem);
            }
        }
    }

    private void initView() {
        configureToolbar("收款");

        // The adapter gets the same list objects, so later changes to them are visible after
        // notifyDataSetChanged.
        mAdapter = new OrderChargeAdapter(mAddSupplementMoney, mCanAddMoney, mDisplayItems, mInputItems, mChargeChannels);
        mAdapter.setAdapterListener(mAdapterListener);
        mAdapter.updateMoney(mTask.getDealMoney(), mTask.getPaidMoney(), mTotalMoney);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /********************************* IOrderChargeView ******************************/

    @Override
    public void onGetChargeItemsFailure(int errorCode, String errMsg) {
        // The HUD dismissal and toast are run on the main thread, whichever thread the presenter
        // calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onGetChargeItems(List<ChargeItem> items) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();

                // The shared list is refilled in place rather than replaced, so the adapter's
                // reference stays valid.
                mInputItems.clear();
                mInputItems.addAll(items);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onGetChargeChannelsFailure(int errorCode, String errMsg) {

    }

    @Override
    public void onGetChargeChannels(List<ChargeChannel> channels) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mChargeChannels.clear();
                mChargeChannels.addAll(channels);
                // Only the channel rows grow. getItemCount becomes 4 plus the channel count.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void calculateTotalMoney() {
        // For example, deal 100 and paid 30 with the balance switch on gives 70. Input items of 10
        // and 5 then make 85; with the switch off the result is 15.
        mTotalMoney = mAddSupplementMoney ? (mTask.getDealMoney() - mTask.getPaidMoney()) : 0;
        if (mInputItems != null) {
            for (ChargeItem item : mInputItems) {
                mTotalMoney += item.getMoney();
            }
        }

        // Null during the first call from initData, before initView creates the adapter.
        if (mAdapter != null) {
            // RecyclerView throws if an item change is signalled while it is computing layout,
            // which can happen when a fee view reports input during binding. The update is posted
            // to run afterwards.
            if (mRecyclerView.isComputingLayout()) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.updateTotalMoney(mTotalMoney);
                    }
                });
            } else {
                mAdapter.updateTotalMoney(mTotalMoney);
            }
        }
    }

    /********************************* 在线支付 ***************************************/

    void onlinePay() {
        Intent intent = new Intent(this, OnlinePayActivity.class);
        intent.putExtra("INTENT_KEY_SUPPLEMENT_MONEY", mAddSupplementMoney);
        intent.putExtra("INTENT_KEY_ORDER", mTask.getOrderId());
        intent.putExtra("INTENT_KEY_DESC", mRemark);
        intent.putExtra("INTENT_KEY_TOTAL_MONEY", mTotalMoney);
        // The cast holds because initData creates mInputItems as an ArrayList.
        intent.putParcelableArrayListExtra("INTENT_KEY_CHARGE_ITEMS", (ArrayList<? extends Parcelable>) mInputItems);
        startActivityForResult(intent, REQUEST_CODE_CREATE_QRCODE);
    }

    /********************************* 收款码收款 *************************************/

    void chargeCodePay(ChargeChannel channel) {
        Intent intent = new Intent(this, ChargeCodePayActivity.class);
        intent.putExtra("INTENT_KEY_CHANNEL", channel);
        intent.putExtra("INTENT_KEY_SUPPLEMENT_MONEY", mAddSupplementMoney);
        intent.putExtra("INTENT_KEY_ORDER", mTask.getOrderId());
        intent.putExtra("INTENT_KEY_DESC", mRemark);
        intent.putExtra("INTENT_KEY_TOTAL_MONEY", mTotalMoney);
        intent.putParcelableArrayListExtra("INTENT_KEY_CHARGE_ITEMS", (ArrayList<? extends Parcelable>) mInputItems);
        startActivityForResult(intent, REQUEST_CODE_CREATE_QRCODE);
    }

    /********************************* 现金收款 ***************************************/

    void cashPay(ChargeChannel channel) {
        Intent intent = new Intent(this, CashPayActivity.class);
        intent.putExtra("INTENT_KEY_CHANNEL", channel);
        intent.putExtra("INTENT_KEY_SUPPLEMENT_MONEY", mAddSupplementMoney);
        intent.putExtra("INTENT_KEY_ORDER", mTask.getOrderId());
        intent.putExtra("INTENT_KEY_DESC", mRemark);
        intent.putExtra("INTENT_KEY_TOTAL_MONEY", mTotalMoney);
        intent.putParcelableArrayListExtra("INTENT_KEY_CHARGE_ITEMS", (ArrayList<? extends Parcelable>) mInputItems);
        startActivityForResult(intent, REQUEST_CODE_CREATE_QRCODE);
    }

    /********************************* 信用收款 ***************************************/

    void creditPay(ChargeChannel channel) {
        Intent intent = new Intent(this, CreditPayActivity.class);
        intent.putExtra("INTENT_KEY_CHANNEL", channel);
        intent.putExtra("INTENT_KEY_SUPPLEMENT_MONEY", mAddSupplementMoney);
        intent.putExtra("INTENT_KEY_ORDER", mTask.getOrderId());
        intent.putExtra("INTENT_KEY_DESC", mRemark);
        intent.putExtra("INTENT_KEY_TOTAL_MONEY", mTotalMoney);
        intent.putParcelableArrayListExtra("INTENT_KEY_CHARGE_ITEMS", (ArrayList<? extends Parcelable>) mInputItems);
        // Only the credit screen gets the client, and only when the task has one.
        if (mTask.getClient() != null) {
            intent.putExtra("INTENT_KEY_CLIENT", mTask.getClient());
        }
        startActivityForResult(intent, REQUEST_CODE_CREATE_QRCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed payment screen leaves this screen open so the user can pick
        // another channel.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CREATE_QRCODE) {
                // 完成收款后，将收款金额返回给上一个页面
                Intent intent = new Intent();
                // Returns the total as it stood when the payment screen was launched.
                intent.putExtra("INTENT_KEY_TOTAL_MONEY", mTotalMoney);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_charge;
    }
}
