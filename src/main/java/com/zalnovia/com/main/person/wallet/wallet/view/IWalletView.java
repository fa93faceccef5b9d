package com.zalnovia.com.main.person.wallet.wallet.view;

/**
 * 钱包V层接口
 *
 */
public interface IWalletView {

    /**
     * 刷新账户余额
     */
    public void onRefreshBalance();

}
