/*
 * Shows the withdrawal history of either the company wallet or the other wallet in a
 * pull-to-refresh list with paging. The activity owns the record list and hands that same list
 * object to the adapter, so the adapter displays whatever the activity writes into it. The
 * presenter loads pages and answers through the view callbacks, which rewrite the list and then
 * update the adapter and refresh layout on the UI thread. Refresh and load-more gestures map
 * directly to reloading and to loading the next page.
 */
package com.zalnovia.com.main.person.wallet.withdrawlrecord;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.person.wallet.withdrawlrecord.bean.WithdrawalRecord;
import com.zalnovia.com.main.person.wallet.withdrawlrecord.presenter.IWithdrawalRecordPresenter;
import com.zalnovia.com.main.person.wallet.withdrawlrecord.presenter.WithdrawalRecordPresenter;
import com.zalnovia.com.main.person.wallet.withdrawlrecord.view.IWithdrawalRecordView;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalRecordActivity extends NavigationBackActivity
        implements IWithdrawalRecordView {

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    private WithdrawalRecordAdapter mAdapter;
    private IWithdrawalRecordPresenter mPresenter;
    private List<WithdrawalRecord> mRecords;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Bind ButterKnife
        ButterKnife.bind(this);

        //Init data and view
        initData();
        // initData must run first because it creates mRecords, which initView hands to the
        // adapter; the ButterKnife binding above fills mRefreshLayout, which initView needs.
        initView();
    }

    /**
     * A missing wallet extra defaults to false, so the non-company wallet's history is loaded.
     */
    private void initData() {

        //Init
        mRecords = new ArrayList<>();

        //Get key of wallet-intent
        boolean isCompanyWallet = getIntent().getBooleanExtra("INTENT_KEY_WALLET", false);

        //Init presenter
        mPresenter = new WithdrawalRecordPresenter(this, isCompanyWallet);
        mPresenter.reloadRecords();
    }

    private void initView() {

        //Configure toolbar
        configureToolbar("提现记录", Color.parseColor("#f4f4f4"), true);

        //Init adapter
        mAdapter = new WithdrawalRecordAdapter(mRecords);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        // While loading is set, the adapter reports a single loading row instead of records, until
        // the first callback clears it.
        mAdapter.setLoading(true);

        //Init refresh-layout
        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {

                //Refresh data
                mPresenter.reloadRecords();
            }

            @Override
            public void loadMore() {

                //Load more data
                mPresenter.loadMoreRecords();
            }
        });
    }

    @Override
    public void onGetRecords(List<WithdrawalRecord> records, int page, boolean isLastPage) {

        //Update record list
        mRecords.clear();
        // The list is replaced, not appended, so the records passed in must already hold every
        // page meant to be shown.
        mRecords.addAll(records);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                //Notify adapter
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();

                //Update page
                mRefreshLayout.complete(page, isLastPage);
            }
        });
    }

    @Override
    public void onGetRecordsFailure(int errorCode, String errMsg) {
        // Keeps the old records; the loading state and refresh are ended and the message is shown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                //Notify adapter
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // Reports page 1 as the last page to the refresh layout, whatever page was
                // requested.
                mRefreshLayout.complete(1, true);

                //Show msg
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }
}
