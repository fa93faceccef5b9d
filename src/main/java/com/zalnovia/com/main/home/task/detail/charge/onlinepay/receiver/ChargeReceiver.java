/*
 * Receives the local payment-confirmation broadcast and forwards its description extra to the
 * presenter that registered it.
 */
package com.zalnovia.com.main.home.task.detail.charge.onlinepay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.task.detail.charge.onlinepay.presenter.IOnlinePayPresenter;

public class ChargeReceiver extends BroadcastReceiver {
    private IOnlinePayPresenter mPresenter;

    public ChargeReceiver(IOnlinePayPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Other actions are ignored, as is every broadcast when the receiver was built with a null
        // presenter.
        if (action.equals("CLIENT_DID_PAY_BROADCAST") && mPresenter != null) {
            String desc = intent.getStringExtra("INTENT_KEY_DESC");
            mPresenter.clientDidPay(desc);
        }
    }
}
