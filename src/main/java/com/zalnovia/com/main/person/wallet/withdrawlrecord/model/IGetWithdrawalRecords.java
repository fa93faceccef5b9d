package com.zalnovia.com.main.person.wallet.withdrawlrecord.model;

import com.zalnovia.com.main.person.wallet.withdrawlrecord.bean.WithdrawalRecord;

import java.util.List;

/**
 * 提现记录接口
 */
public interface IGetWithdrawalRecords {

    /**
     * isCompanyWallet selects the team's or the user's withdrawals.
     */
    void requestRecords(boolean isCompanyWallet, int page, int limit, Callback callback);

    /**
     * Exactly one of the two methods is called per request.
     */
    interface Callback {
        /**
         * total is the server's count of all records.
         */
        void onGetRecords(List<WithdrawalRecord> records, int page, int total);

        /**
         * errMsg is the server's message or the network text.
         */
        void onGetRecordsFailure(int code, String errMsg);
    }
}
