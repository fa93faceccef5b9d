/*
 * Shows a paged list of wallet balance records. onCreate creates the presenter from the boolean
 * INTENT_KEY_WALLET extra and asks it to reload. It then wires the RefreshLayout so that its
 * refresh callback reloads and its loadMore callback asks the presenter for more. The presenter
 * answers through onGetLogs or onGetLogsFailure, and both post their work with runOnUiThread
 * before touching the adapter or layout. The activity and the adapter share one list instance,
 * mLogs, and only onGetLogs rewrites it.
 */
package com.zalnovia.com.main.person.wallet.detail;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.person.wallet.detail.bean.WalletDetailLog;
import com.zalnovia.com.main.person.wallet.detail.presenter.IWalletDetailPresenter;
import com.zalnovia.com.main.person.wallet.detail.presenter.WalletDetailPresenter;
import com.zalnovia.com.main.person.wallet.detail.view.IWalletDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包明细页
 */
public class WalletDetailActivity extends NavigationBackActivity implements IWalletDetailView {
    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.refresh_layout) RefreshLayout mRefreshLayout;


    private IWalletDetailPresenter mPresenter;
    private WalletDetailAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so clearing and refilling it here is what the
     * adapter renders.
     */
    private List<WalletDetailLog> mLogs;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initData must run before initView because the adapter is built around mLogs, which
        // initData creates; a null list would make the adapter throw once it reads the list size.
        initData();
        initView();
    }

    private void initData() {
        mLogs = new ArrayList<>();
        // A missing extra reads as false.
        boolean isWallet = getIntent().getBooleanExtra("INTENT_KEY_WALLET", false);
        mPresenter = new WalletDetailPresenter(this, isWallet);
        mPresenter.reloadLogs();
    }

    private void initView() {
        configureToolbar("钱包明细", Color.parseColor("#f4f4f4"), true);
        mAdapter = new WalletDetailAdapter(mLogs);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        // Until the first response or failure clears the flag, the adapter reports a single
        // loading row.
        mAdapter.setLoading(true);
        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                mPresenter.reloadLogs();
            }

            @Override
            public void loadMore() {
                mPresenter.loadMoreLogs();
            }
        });
    }


    @Override
    public void onGetLogs(final List<WalletDetailLog> logs, final int page, final boolean finished) {
        // The list is replaced on every response, so the presenter must pass the full accumulated
        // list, not only the new page. The mutation happens on the UI thread right before
        // notifyDataSetChanged runs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLogs.clear();
                mLogs.addAll(logs);
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.complete(page, finished);
            }
        });

    }

    @Override
    public void onGetLogsFailure(int code, final String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failure also clears the loading flag; if nothing was loaded before, the
                // adapter then shows its blank-notice row.
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // Completes with page 1 and finished set, whatever page was being requested.
                mRefreshLayout.complete(1, true);
                showToast(errMsg, 0);
            }
        });
    }
}
