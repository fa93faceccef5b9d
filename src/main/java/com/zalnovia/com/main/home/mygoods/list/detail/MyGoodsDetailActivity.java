/*
 * Shows the stock flow history of one goods item: a header for the goods passed in the intent,
 * then one row per flow bill. onCreate binds views, reads the goods, asks the presenter for bills
 * by SKU id, and then builds the adapter over mBills. Each result replaces the contents of mBills
 * in place, and the adapter is notified on the UI thread.
 */
package com.zalnovia.com.main.home.mygoods.list.detail;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.main.home.mygoods.list.detail.presenter.IMyGoodsDetailPresenter;
import com.zalnovia.com.main.home.mygoods.list.detail.presenter.MyGoodsDetailPresenter;
import com.zalnovia.com.main.home.mygoods.list.detail.view.IMyGoodsDetailView;
import com.zalnovia.com.main.home.stock.list.detail.bean.StockFlowBill;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsDetailActivity extends NavigationBackActivity implements IMyGoodsDetailView {
    IMyGoodsDetailPresenter mPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    Goods mGoods;
    List<StockFlowBill> mBills;
    MyGoodsDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initView, which uses mRecyclerView.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // The goods is dereferenced at once below and shown by the adapter header.
        mGoods = getIntent().getParcelableExtra("INTENT_KEY_GOODS");
        mBills = new ArrayList<>();
        mPresenter = new MyGoodsDetailPresenter(this);
        // The request starts before initView creates the adapter, so a result can arrive while
        // mAdapter is still null; onGetFlowBills checks for that case.
        mPresenter.requestStockFlowBills(mGoods.getSKUId());
    }

    private void initView() {
        configureToolbar("明细记录", true);
        // The adapter holds mBills itself, so changes made to that list in place are what the
        // screen shows.
        mAdapter = new MyGoodsDetailAdapter(mBills, mGoods);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_goods_detail;
    }

    @Override
    public void onGetFlowBills(List<StockFlowBill> bills) {
        // Cleared and refilled rather than reassigned so that the adapter's reference stays in
        // step.
        mBills.clear();
        mBills.addAll(bills);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onGetFlowBillsFailure(int responseTime, String errorMessage) {
        showToast(errorMessage, Toast.LENGTH_SHORT);
    }
}
