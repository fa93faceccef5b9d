package com.zalnovia.com.main.home.client.list.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.client.list.view.IClientView;

/**
 * Reloads the client list when a client is created, edited or deleted.
 */
public class ClientReceiver extends BroadcastReceiver {

    private IClientView mView;

    /**
     * The no-argument form has no view, so it ignores every broadcast.
     */
    public ClientReceiver() {}

    public ClientReceiver(IClientView view) {
        mView = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // These actions must match the ones in the IntentFilter the receiver is registered with.
        if ("CREATE_CLIENT_BROADCAST".equals(intent.getAction()) ||
                "EDIT_CLIENT_BROADCAST".equals(intent.getAction()) ||
                "DELETE_CLIENT_BROADCAST".equals(intent.getAction())) {
            if (mView != null)
                mView.loadAllClients();
        }
    }
}
