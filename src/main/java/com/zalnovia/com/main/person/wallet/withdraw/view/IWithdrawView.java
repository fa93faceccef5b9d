/*
 * Callbacks the withdraw presenter invokes on its view: a balance refresh signal, plus a success
 * and failure pair for WeChat binding and for withdrawal.
 */
package com.zalnovia.com.main.person.wallet.withdraw.view;

public interface IWithdrawView {

    /**
     * 刷新余额
     */
    void onRefreshBalance();

    /**
     * 绑定成功
     */
    void onBindWeChatSuccess();

    /**
     * 绑定失败
     */
    void onBindWeChatFailure(int errorCode, String errMsg);

    /**
     * 提现成功
     */
    void onWithdrawMoneySuccess();

    /**
     * 提现失败
     */
    void onWithdrawMoneyFailure(int errorCode, String errMsg);
}
