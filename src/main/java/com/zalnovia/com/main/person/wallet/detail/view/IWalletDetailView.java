package com.zalnovia.com.main.person.wallet.detail.view;

import com.zalnovia.com.main.person.wallet.detail.bean.WalletDetailLog;

import java.util.List;

/**
 * 钱包明细V层接口; logs are all those loaded so far, finished is true when no more pages are left.
 */
public interface IWalletDetailView {
    /**
     * The same growing list object is passed on every call.
     */
    void onGetLogs(List<WalletDetailLog> logs, int page, boolean finished);

    void onGetLogsFailure(int code, String errMsg);
}
