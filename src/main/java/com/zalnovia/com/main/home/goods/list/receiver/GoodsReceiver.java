/*
 * Listens for broadcasts and tells the attached goods view to reload all its lists when the action
 * is one of four goods-change actions: create, edit, delete or status change. Any other action is
 * ignored.
 */
package com.zalnovia.com.main.home.goods.list.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.goods.list.view.IGoodsView;

public class GoodsReceiver extends BroadcastReceiver {

    private IGoodsView mView;

    /**
     * A receiver built this way has no view, so onReceive matches the action but does nothing.
     */
    public GoodsReceiver() {
    }

    public GoodsReceiver(IGoodsView view) {
        mView = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals("CREATE_GOODS_BROADCAST")
                || intent.getAction().equals("EDIT_GOODS_BROADCAST")
                || intent.getAction().equals("DELETE_GOODS_BROADCAST")
                || intent.getAction().equals("HANDLE_GOODS_STATUS_BROADCAST")) {

            // Skips the reload when no view was given.
            if (mView != null) {
                mView.reloadAllGoodsList();
            }
        }
    }
}
