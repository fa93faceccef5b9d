package com.zalnovia.com.main.person.wallet.withdrawlrecord.view;

import com.zalnovia.com.main.person.wallet.withdrawlrecord.bean.WithdrawalRecord;

import java.util.List;

/**
 * 提现记录V层接口; records are all those loaded so far.
 */
public interface IWithdrawalRecordView {
    /**
     * isLastPage is true once the held count reaches the server's total.
     */
    void onGetRecords(List<WithdrawalRecord> records, int page, boolean isLastPage);

    /**
     * The held records are kept; only the error is reported.
     */
    void onGetRecordsFailure(int errorCode, String errMsg);
}
