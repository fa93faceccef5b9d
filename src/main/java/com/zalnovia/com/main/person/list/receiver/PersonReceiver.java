/*
 * Receives a broadcast and asks the attached personal view to reload user info when the action is
 * "GET_USER_INFO_BROADCAST".
 */
package com.zalnovia.com.main.person.list.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.person.list.view.IPersonView;

public class PersonReceiver extends BroadcastReceiver {

    IPersonView mView;
    
    /**
     * This constructor leaves mView null, and onReceive then ignores every broadcast.
     */
    public PersonReceiver() { }

    public PersonReceiver(IPersonView iView) {
        mView = iView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored. Nothing happens while no view is attached.
        if (intent.getAction().equals("GET_USER_INFO_BROADCAST") && mView != null) {
            mView.onRefreshUserInfo();
        }
    }
}
