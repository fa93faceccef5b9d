/*
 * Fetches a page of wallet records for a team or a person and reports either the records with page
 * and total, or an error code and message.
 */
package com.zalnovia.com.main.person.wallet.detail.model;

import com.zalnovia.com.main.person.wallet.detail.bean.WalletDetailLog;

import java.util.List;

public interface IGetWalletDetailLogs {

    void requestLogs(boolean isTeam, int page, int limit, Callback callback);


    interface Callback {
        /**
         * 失败
         */
        void onFailure(int code, String errMsg);

        /**
         * 获取到明细列表
         */
        void onGetLogs(List<WalletDetailLog> logs, int page, int total);
    }
}
