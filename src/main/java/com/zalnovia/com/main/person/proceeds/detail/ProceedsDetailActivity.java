/*
 * Shows the details of one collected payment. It reads the log and four amounts from the launching
 * Intent, builds the charge rows shown in the fee section, and hands everything to
 * ProceedsDetailAdapter, which renders a fixed list in a RecyclerView.
 */
package com.zalnovia.com.main.person.proceeds.detail;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款详情
 */
public class ProceedsDetailActivity extends NavigationBackActivity {
    @BindView(R.id.rv_detail)
    RecyclerView mRecyclerView;
    private ProceedsDetailAdapter mDetailAdapter;
    private ProceedsLog mLog;
    private double mGoodsMoney;
    private double mRefundMoney;
    private double mDealMoney;
    private double mPaidMoney;
    private List<ChargeItem> mChargeItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because initView uses mRecyclerView.
        ButterKnife.bind(this);
        configureToolbar("收款详情", true);
        // initData has to run before initView, since the adapter is built from mChargeItems and
        // the amounts that initData sets.
        initData();
        initView();
    }

    private void initData() {
        mLog = getIntent().getParcelableExtra("INTENT_KEY_LOG");
        // Each missing amount extra defaults to 0.0, which loadFeeItems treats as absent for the
        // goods and refund rows.
        mGoodsMoney = getIntent().getDoubleExtra("INTENT_KEY_GOODS_MONEY", 0.0);
        mRefundMoney = getIntent().getDoubleExtra("INTENT_KEY_REFUND_MONEY", 0.0);
        mDealMoney = getIntent().getDoubleExtra("INTENT_KEY_DEAL_MONEY", 0.0);
        mPaidMoney = getIntent().getDoubleExtra("INTENT_KEY_PAID_MONEY", 0.0);
        loadFeeItems();
    }

    private void loadFeeItems() {
        // Rows go in this order: the goods amount first, then the log's own charge items, then the
        // refund.
        List<ChargeItem> items = new ArrayList<>();
        // The goods row appears only for a positive amount.
        if (mGoodsMoney > 0) {
            ChargeItem goodsItem = new ChargeItem();
            goodsItem.setMoney(mGoodsMoney);
            goodsItem.setType(ChargeItem.FEE_ITEM_TYPE_GOODS_MONEY);
            goodsItem.setName("商品金额");
            items.add(goodsItem);
        }
        items.addAll(mLog.getChargeItems());
        // The refund row appears for any non-zero amount, negative values included.
        if (mRefundMoney != 0) {
            ChargeItem refundItem = new ChargeItem();
            refundItem.setMoney(mRefundMoney);
            refundItem.setType(ChargeItem.FEE_ITEM_TYPE_REFUND_MONEY);
            refundItem.setName("退款");
            items.add(refundItem);
        }
        mChargeItems = items;
    }

    private void initView() {
        configureToolbar("收款详情", Color.parseColor("#ffffff"), true);
        mDetailAdapter = new ProceedsDetailAdapter(mLog, mChargeItems, mDealMoney, mPaidMoney);
        mRecyclerView.setAdapter(mDetailAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_proceeds_detail;
    }
}
