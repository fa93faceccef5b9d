/*
 * Refreshes a message list view when a broadcast with one specific action string arrives.
 */
package com.zalnovia.com.main.message.list.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.message.list.view.IMessageView;

public class MessageReceiver extends BroadcastReceiver {
    private IMessageView mView;

    public MessageReceiver() {}

    /**
     * mView is assigned only here; the no-argument constructor leaves it unset.
     */
    public MessageReceiver(IMessageView view) {
        mView = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals("GET_MISC_INFO_BROADCAST")) {
            mView.notifyDataSetChanged();
        }
    }
}
