package com.zalnovia.com.main.person.wallet.withdrawlrecord.presenter;

/**
 * 提现记录P层接口
 */
public interface IWithdrawalRecordPresenter {
    /**
     * Fetches page 1 and replaces the list.
     */
    void reloadRecords();

    /**
     * Asks for the page after those already held.
     */
    void loadMoreRecords();
}
