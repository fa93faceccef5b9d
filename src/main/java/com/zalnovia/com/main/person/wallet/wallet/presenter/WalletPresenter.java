/*
 * Connects the wallet view to the shared misc-data request. requestBalance asks DataHandler's
 * MiscDataHandler to fetch data and, when it arrives, tells the view held since construction to
 * redraw its balance.
 */
package com.zalnovia.com.main.person.wallet.wallet.presenter;

import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.data.MiscDataHandler;
import com.zalnovia.com.main.person.wallet.wallet.view.IWalletView;

/**
 * 钱包P层类
 *
 */
public class WalletPresenter implements IWalletPresenter {

    /** P层持有的V层 **/
    private IWalletView mView;

    /**
     * 初始化构造器
     * @param walletView 传入钱包V层接口
     */
    public WalletPresenter(IWalletView walletView) {
        this.mView = walletView;
    }

    /**
     * 解绑View
     */
    @Override
    public void detachView() {
    }

    @Override
    public void requestBalance() {
        // 请求杂项数据，返回后通知V层刷新余额
        DataHandler.getInstance().getMiscDataHandler().requestMiscData(new MiscDataHandler.Callback() {
            // No amount is passed along; onRefreshBalance takes no arguments, so the view has to
            // read the new balance from its own source.
            @Override
            public void onGetMiscData() {
                // 数据返回，通知V层刷新金额
                mView.onRefreshBalance();
            }

            @Override
            public void onGetMiscDataFailure(int statusCode, String msg) {
            }
        });
    }

}
