/*
 * Turns local task broadcasts into list refreshes on the presenter. The five task-event actions
 * refresh on every receipt. The location action refreshes only once per receiver instance. Without
 * a presenter, as after the no-argument constructor, every broadcast is ignored.
 */
package com.zalnovia.com.main.home.task.overtime.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.task.overtime.presenter.IOvertimeTasksPresenter;

public class OvertimeTasksReceiver extends BroadcastReceiver {

    private IOvertimeTasksPresenter mPresenter;

    /**
     * Kept per instance, so a new presenter, which builds a new receiver, refreshes again on its
     * first location broadcast.
     */
    private boolean mIsFirstGetUserLocation = true;

    public OvertimeTasksReceiver() {}

    public OvertimeTasksReceiver(IOvertimeTasksPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mPresenter != null) {
            // Actions not listed in either branch fall through and do nothing.
            if (intent.getAction().equals("ACCEPT_TASK_BROADCAST")
                    || intent.getAction().equals("GRAB_TASK_BROADCAST")
                    || intent.getAction().equals("HANDLE_TASK_BROADCAST")
                    || intent.getAction().equals("SUSPEND_TASK_BROADCAST")
                    || intent.getAction().equals("UPDATE_TASK_TIME_BROADCAST")) {
                mPresenter.refreshTasks();

            } else if (intent.getAction().equals("GET_USER_LOCATION_BROADCAST")) {
                // Only the first location update triggers a refresh
                if (mIsFirstGetUserLocation) {
                    mIsFirstGetUserLocation = false;
                    mPresenter.refreshTasks();
                }
            }
        }
    }

}
