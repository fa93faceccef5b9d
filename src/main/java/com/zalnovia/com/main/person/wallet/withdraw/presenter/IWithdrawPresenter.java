/*
 * Declares the withdraw screen's presenter operations: fetching the balance, linking a WeChat
 * account, and withdrawing an amount.
 */
package com.zalnovia.com.main.person.wallet.withdraw.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IWithdrawPresenter extends IBasePresenter {

    /**
     * 请求余额
     */
    void requestBalance();

    /**
     * 绑定微信
     */
    void bindWeChat();

    /**
     * 提现
     */
    void withdrawMoney(double amount);

}
