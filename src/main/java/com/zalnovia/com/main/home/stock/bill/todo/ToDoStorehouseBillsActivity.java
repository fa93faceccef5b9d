/*
 * Shows storehouse bills fetched through a presenter in a refreshable list and opens a bill's
 * detail screen on tap. On create, views are bound, a presenter is made and asked for bills, and
 * the adapter is built over the same list this activity fills. Results come back through
 * onGetBills or onGetBillsFailure, which move to the UI thread, update the shared list, clear the
 * loading row and finish the refresh. Pulling to refresh repeats the request, and a tapped row's
 * position indexes the shared list to pick the bill to open.
 */
package com.zalnovia.com.main.home.stock.bill.todo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.stock.bill.detail.StorehouseBillDetailActivity;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.main.home.stock.bill.todo.presenter.IToDoStorehouseBillsPresenter;
import com.zalnovia.com.main.home.stock.bill.todo.presenter.ToDoStorehouseBillsPresenter;
import com.zalnovia.com.main.home.stock.bill.todo.view.IToDoStorehouseBillsView;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ToDoStorehouseBillsActivity extends NavigationBackActivity implements IToDoStorehouseBillsView  {

    /**
     * Handed by reference to the adapter, so clearing and refilling it here changes what the
     * adapter shows once it is notified.
     */
    List<StorehouseBill> mBills;
    IToDoStorehouseBillsPresenter mPresenter;
    ToDoStorehouseBillsAdapter mAdapter;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_to_do_storehouse_bills;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses mRefreshLayout.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // The list must exist before initView builds the adapter, since the adapter keeps this
        // reference.
        mBills = new ArrayList<>();
        mPresenter = new ToDoStorehouseBillsPresenter(this, this);
        mPresenter.requestBills();
    }

    private void initView() {
        configureToolbar("待我办理", Color.parseColor("#ffffff"), true);
        mAdapter = new ToDoStorehouseBillsAdapter(mBills);
        mAdapter.setListener(mListener);
        // Starts loading so the adapter shows a single loading row until the first result or
        // failure arrives.
        mAdapter.setLoading(true);
        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(this, 20.0F)));
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                mPresenter.requestBills();
            }

            @Override
            public void loadMore() {

            }
        });
    }

    @Override
    public void onGetBills(List<StorehouseBill> bills) {
        // Views may only be touched on the UI thread, so the update is posted there; runOnUiThread
        // runs it at once if already on that thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces rather than appends, so a refresh returning 2 bills after an earlier 5
                // leaves exactly 2 rows.
                mBills.clear();
                mBills.addAll(bills);
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.complete(1, true);
            }
        });
    }

    @Override
    public void onGetBillsFailure(int errCode, final String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure the old list is kept; only the loading row is cleared and the error
                // message shown.
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.complete(1, true);
                showToast(errMsg, 0);
            }
        });
    }

    private ToDoStorehouseBillsAdapter.ToDoStorehouseBillsAdapterListener mListener = new ToDoStorehouseBillsAdapter.ToDoStorehouseBillsAdapterListener() {
        @Override
        public void onClick(int position) {
            lookForBillDetail(position);
        }
    };

    /**
     * position indexes mBills, the same list the adapter draws its rows from.
     */
    private void lookForBillDetail(int position) {
        StorehouseBill bill = mBills.get(position);
        Intent intent = new Intent(this, StorehouseBillDetailActivity.class);
        intent.putExtra("INTENT_KEY_STOREHOUSE_BILL", bill);
        startActivity(intent);
    }

}
