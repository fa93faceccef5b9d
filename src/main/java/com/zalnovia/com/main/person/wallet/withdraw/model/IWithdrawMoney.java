package com.zalnovia.com.main.person.wallet.withdraw.model;

/**
 * 提现接口，留给WithdrawPresenter调用
 *
 */
public interface IWithdrawMoney {

    /**
     * Either method may be called on a network thread; implementers should not assume the UI
     * thread.
     */
    public interface Callback {
        /** 提现成功回调 **/
        public void onWithdrawMoneySuccess();

        /**
         * 提现失败回调
         * @param statusCode 状态码
         * @param msg 提示
         */
        public void onWithdrawMoneyFailure(int statusCode, String msg);
    }

    /**
     * 提现
     * @param isCompanyWallet 是否为公司钱包
     * @param money 提现金额
     * @param callback 回调
     */
    public void withdrawMoney(boolean isCompanyWallet, double money, Callback callback);
}
