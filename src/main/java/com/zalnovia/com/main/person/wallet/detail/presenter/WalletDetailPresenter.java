package com.zalnovia.com.main.person.wallet.detail.presenter;

import com.zalnovia.com.main.person.wallet.detail.bean.WalletDetailLog;
import com.zalnovia.com.main.person.wallet.detail.model.GetWalletDetailLogsService;
import com.zalnovia.com.main.person.wallet.detail.model.IGetWalletDetailLogs;
import com.zalnovia.com.main.person.wallet.detail.view.IWalletDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包明细P层: keeps every loaded page and hands the whole list to the view each time.
 */
public class WalletDetailPresenter implements IWalletDetailPresenter {

    private static final int REQUEST_NUMBER = 10;

    private IWalletDetailView mView;
    private IGetWalletDetailLogs mService;
    private boolean mIsTeam;
    private List<WalletDetailLog> mLogs;

    public WalletDetailPresenter(IWalletDetailView view, boolean isTeam) {
        mView = view;
        mIsTeam = isTeam;
        mService = new GetWalletDetailLogsService();
        mLogs = new ArrayList<>();
    }

    @Override
    public void reloadLogs() {
        requestLogs(1);
    }

    @Override
    public void loadMoreLogs() {
        // Holding 20 logs gives ceil(20 / 10) + 1 = page 3. Holding 0 gives page 1.
        requestLogs((int) Math.ceil(mLogs.size() / (REQUEST_NUMBER * 1.0)) + 1);
    }

    private void requestLogs(int page) {
        mService.requestLogs(mIsTeam, page, REQUEST_NUMBER, new IGetWalletDetailLogs.Callback() {
            @Override
            public void onFailure(int code, String errMsg) {
                mView.onGetLogsFailure(code, errMsg);
            }

            @Override
            public void onGetLogs(List<WalletDetailLog> logs, int page, int total) {
                // The page comes from the service's answer. Page 1 replaces the list, so a reload
                // never keeps stale logs.
                if (page == 1) {
                    mLogs.clear();
                }
                mLogs.addAll(logs);
                // The service passes the server's total count; the list is finished once every
                // log is held.
                mView.onGetLogs(mLogs, page, mLogs.size() >= total);
            }
        });
    }
}
