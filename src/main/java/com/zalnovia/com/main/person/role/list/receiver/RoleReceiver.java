package com.zalnovia.com.main.person.role.list.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.person.role.list.view.IRoleView;

/**
 * Passes GET_ROLE_BROADCAST (the team's roles were loaded again) on to the role list screen.
 */
public class RoleReceiver extends BroadcastReceiver {

    /**
     * Must be non-null; it is called on every matching broadcast.
     */
    private IRoleView mView;

    public RoleReceiver(IRoleView view) {
        mView = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this action is acted on; any other is ignored.
        if ("GET_ROLE_BROADCAST".equals(intent.getAction())) {
            mView.onGetRoles();
        }
    }
}
