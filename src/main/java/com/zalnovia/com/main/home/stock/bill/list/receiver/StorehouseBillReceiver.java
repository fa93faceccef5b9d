/*
 * Forwards a broadcast to a bill list view: when an intent with action
 * HANDLE_STOREHOUSE_BILL_BROADCAST arrives, the view given at construction is asked to reload its
 * bills.
 */
package com.zalnovia.com.main.home.stock.bill.list.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.stock.bill.list.view.IStorehouseBillsView;

public class StorehouseBillReceiver extends BroadcastReceiver {

    private IStorehouseBillsView mView;

    /**
     * Built this way no view is held, so received broadcasts do nothing.
     */
    public StorehouseBillReceiver() {
        super();
    }

    public StorehouseBillReceiver(IStorehouseBillsView v) {
        super();
        mView = v;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("HANDLE_STOREHOUSE_BILL_BROADCAST")) {
            if (null != mView) {
                mView.reloadBills();
            }
        }
    }
}
