package com.zalnovia.com.main.home.task.suspend.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.task.suspend.presenter.ISuspendTasksPresenter;

/**
 * Turns task broadcasts into presenter refreshes; only the first location broadcast refreshes.
 */
public class SuspendTasksReceiver extends BroadcastReceiver {

    private ISuspendTasksPresenter mPresenter;
    private boolean mIsFirstGetUserLocation = true;

    public SuspendTasksReceiver(ISuspendTasksPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mPresenter != null) {
            if (intent.getAction().equals("CANCEL_SUSPEND_TASK_BROADCAST")
                    || intent.getAction().equals("UPDATE_TASK_TIME_BROADCAST")) {
                mPresenter.refreshTasks();
            } else if (intent.getAction().equals("GET_USER_LOCATION_BROADCAST")) {
                // Location broadcasts can repeat. Only the first one refreshes, so later position
                // updates do not reload the list each time.
                if (mIsFirstGetUserLocation) {
                    mIsFirstGetUserLocation = false;
                    mPresenter.refreshTasks();
                }
            }
        }
    }
}
