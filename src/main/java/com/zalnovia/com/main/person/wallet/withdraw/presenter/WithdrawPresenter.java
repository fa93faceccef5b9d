/*
 * Drives the withdraw screen by forwarding each user action to a data source and reporting the
 * outcome back through the view interface. A balance refresh starts two independent requests, misc
 * data and user info, and either reply tells the view to refresh. Linking WeChat is a two-step
 * chain: WeChat authorization yields a code, which the string overload then sends to the bind
 * service. Withdrawals always carry the wallet kind fixed at construction.
 */
package com.zalnovia.com.main.person.wallet.withdraw.presenter;

import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.data.MiscDataHandler;
import com.zalnovia.com.common.data.UserDataHandler;
import com.zalnovia.com.helper.WeChatHelper;
import com.zalnovia.com.main.person.wallet.withdraw.model.BindWeChatService;
import com.zalnovia.com.main.person.wallet.withdraw.model.IBindWeChat;
import com.zalnovia.com.main.person.wallet.withdraw.model.IWithdrawMoney;
import com.zalnovia.com.main.person.wallet.withdraw.model.WithdrawMoneyService;
import com.zalnovia.com.main.person.wallet.withdraw.view.IWithdrawView;

public class WithdrawPresenter implements IWithdrawPresenter {

    private IWithdrawView mView;
    private IBindWeChat mBindWeChatService;
    private IWithdrawMoney mWithdrawMoneyService;

    /**
     * Set once in the constructor and passed with every withdrawal, so one presenter instance
     * serves either the company wallet or the other one, never both.
     */
    private boolean mIsCompanyWallet;

    public WithdrawPresenter(IWithdrawView view, boolean isCompanyWallet) {

        //Init
        mView = view;
        mIsCompanyWallet = isCompanyWallet;
        mBindWeChatService = new BindWeChatService();
        mWithdrawMoneyService = new WithdrawMoneyService();
    }

    @Override
    public void detachView() {

    }

    /**
     * The two requests are not ordered against each other, so onRefreshBalance can run twice, once
     * per reply, in either order.
     */
    @Override
    public void requestBalance() {

        //Request misc data
        DataHandler.getInstance().getMiscDataHandler().requestMiscData(new MiscDataHandler.Callback() {
            @Override
            public void onGetMiscData() {
                mView.onRefreshBalance();
            }

            @Override
            public void onGetMiscDataFailure(int errorCode, String errMsg) {

            }
        });

        //Request user info
        DataHandler.getInstance().getUserDataHandler().requestUserInfo(new UserDataHandler.Callback() {
            @Override
            public void onGetUserInfo() {
                mView.onRefreshBalance();
            }
        });
    }

    @Override
    public void bindWeChat() {

        //Authentication wechat
        WeChatHelper.getInstance().auth(new WeChatHelper.AuthCallback() {
            @Override
            public void onSuccess(String code) {
                // Authorization only yields a code; the account is linked by the overload below,
                // whose result reaches the view.
                bindWeChat(code);
            }

            @Override
            public void onFailure(int errorCode, String errMsg) {
                // An authorization failure reaches the view through the same callback as a bind
                // failure, so the view cannot tell which step failed.
                mView.onBindWeChatFailure(errorCode, errMsg);
            }
        });
    }

    /**
     * Sends an already obtained authorization code to the bind service; calling it directly skips
     * WeChat authorization.
     */
    public void bindWeChat(String code) {

        //Bind wechat by code
        mBindWeChatService.bindWeChat(code, new IBindWeChat.Callback() {
            @Override
            public void onBindWeChatSuccess() {
                mView.onBindWeChatSuccess();
            }

            @Override
            public void onBindWeChatFailure(int errorCode, String errMsg) {
                mView.onBindWeChatFailure(errorCode, errMsg);
            }
        });
    }

    @Override
    public void withdrawMoney(double amount) {

        //Withdraw money from account
        mWithdrawMoneyService.withdrawMoney(mIsCompanyWallet, amount, new IWithdrawMoney.Callback() {
            @Override
            public void onWithdrawMoneySuccess() {
                mView.onWithdrawMoneySuccess();
            }

            @Override
            public void onWithdrawMoneyFailure(int errorCode, String errMsg) {
                mView.onWithdrawMoneyFailure(errorCode, errMsg);
            }
        });
    }
}
