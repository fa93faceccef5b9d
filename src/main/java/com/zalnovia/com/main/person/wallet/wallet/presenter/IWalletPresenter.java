package com.zalnovia.com.main.person.wallet.wallet.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

/**
 * 钱包P层接口
 *
 */
public interface IWalletPresenter extends IBasePresenter {

    /**
     * 请求杂项数据，更新账户金额
     */
    public void requestBalance();

}
