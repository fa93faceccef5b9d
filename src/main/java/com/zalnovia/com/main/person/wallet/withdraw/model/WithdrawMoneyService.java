/*
 * Sends a withdrawal request with the amount and fixed app_type and pay_type values, to a team or
 * a user endpoint chosen by the wallet flag. On success it asks the user data handler to reload
 * user info and then reports success; on failure it passes on the status code and message. A null
 * callback is allowed.
 */
package com.zalnovia.com.main.person.wallet.withdraw.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

/**
 * 提现实现类
 *
 */
public class WithdrawMoneyService implements IWithdrawMoney {

    @Override
    public void withdrawMoney(boolean isCompanyWallet, final double money, final Callback callback) {
        // 参数
        JSONObject params = new JSONObject();
        // APP类型
        params.put("app_type", 2);
        // 支付类型
        params.put("pay_type", 2);
        // 提现金额
        params.put("withdraw", money);

        // 请求，公司钱包与个人钱包使用不同的接口
        String url = "https://api.example/api/app/internal/" + (isCompanyWallet ? "pay/team/withdraw" : "pay/user/withdraw");
        // For example, isCompanyWallet true makes the path end in "pay/team/withdraw", and false
        // makes it end in "pay/user/withdraw".
        HTTPMgr.sendRequest(new HTTPRequest.Builder().params(params).url(url).build(),
                new HTTPCallback<JSONObject>() {

                    @Override
                    public void success(JSONObject data, int statusCode) {
                        // 提现成功，刷新用户信息
                        DataHandler.getInstance().getUserDataHandler().requestUserInfo(null);
                        // 成功回调
                        if (callback != null) {
                            callback.onWithdrawMoneySuccess();
                        }
                    }

                    @Override
                    public void failure(int statusCode, String msg) {
                        // 失败回调
                        if (callback != null) {
                            // The user data is not reloaded when the withdrawal fails.
                            callback.onWithdrawMoneyFailure(statusCode, msg);
                        }
                    }
                });

    }

}
