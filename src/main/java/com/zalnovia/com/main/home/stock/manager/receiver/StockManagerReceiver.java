/*
 * Forwards the misc info broadcast to a stock manager view so it refreshes its header.
 */
package com.zalnovia.com.main.home.stock.manager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.stock.manager.view.IStockManagerView;

public class StockManagerReceiver extends BroadcastReceiver {

    private IStockManagerView mView;

    /**
     * Built this way, mView stays null and onReceive does nothing.
     */
    public StockManagerReceiver() {}

    public StockManagerReceiver(IStockManagerView view) {
        mView = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored.
        if (intent.getAction().equals("GET_MISC_INFO_BROADCAST")) {
            if (mView != null) {
                mView.updateHeaderView();
            }
        }
    }
}
