package com.zalnovia.com.main.person.wallet.detail.presenter;

/**
 * 钱包明细P层接口
 */
public interface IWalletDetailPresenter {
    /**
     * Fetches page 1 and replaces the list.
     */
    void reloadLogs();

    /**
     * Asks for the page after those already held; the presenter works out the number.
     */
    void loadMoreLogs();
}
