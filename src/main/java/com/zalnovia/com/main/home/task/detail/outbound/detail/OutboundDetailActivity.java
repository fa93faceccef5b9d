/*
 * Shows the details of one outbound storehouse bill as a list. The bill passed in the launching
 * intent fills the adapter at once, and then the presenter asks the server for the full bill by
 * its id. The result replaces the adapter's data on the UI thread. A failure shows the message as
 * a toast and closes the screen.
 */
package com.zalnovia.com.main.home.task.detail.outbound.detail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.main.home.task.detail.outbound.detail.presenter.OutboundDetailPresenter;
import com.zalnovia.com.main.home.task.detail.outbound.detail.view.IOutboundDetailView;

public class OutboundDetailActivity extends NavigationBackActivity
implements IOutboundDetailView {
    private StorehouseBill mBill;
    private OutboundDetailAdapter mAdapter;
    private OutboundDetailPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first and initData comes before initView, because initView uses the bound
        // list, the bill and the presenter.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        // The bill from the caller is shown until the server's detail arrives, and its id is the
        // key for that request.
        mBill = intent.getParcelableExtra("INTENT_KEY_STOREHOUSE_BILL");
        mPresenter = new OutboundDetailPresenter(this);
    }

    private void initView() {
        configureToolbar("出库详情");
        mAdapter = new OutboundDetailAdapter(mBill);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.requestDetail(mBill.getBillId());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_outbound_detail;
    }

    @Override
    public void onGetBillDetail(final StorehouseBill bill) {
        // The field is set on the calling thread, while the adapter update is posted to the UI
        // thread, because RecyclerView must only be touched there.
        mBill = bill;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.update(bill);
            }
        });
    }

    @Override
    public void onGetBillDetailFailure(int errorCode, String message) {
        showToast(message, Toast.LENGTH_SHORT);
        finish();
    }
}
