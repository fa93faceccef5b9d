/*
 * Broadcast receiver that asks a bills view to reload its lists when the
 * HANDLE_STOREHOUSE_BILL_BROADCAST action arrives.
 */
package com.zalnovia.com.main.home.mygoods.bill.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.mygoods.bill.view.IMyStorehouseBillsView;

public class MyStorehouseBillsReceiver extends BroadcastReceiver {
    private IMyStorehouseBillsView mView;

    /**
     * With this constructor mView stays null, so onReceive ignores every broadcast.
     */
    public MyStorehouseBillsReceiver() {

    }

    public MyStorehouseBillsReceiver(IMyStorehouseBillsView view) {
        mView = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("HANDLE_STOREHOUSE_BILL_BROADCAST")) {
            if (mView != null) {
                mView.reloadBills();
            }
        }
    }
}
