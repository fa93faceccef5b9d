/*
 * Turns local task broadcasts into list refreshes on the presenter it was built with. The five
 * task actions refresh every time. The location action refreshes only on its first arrival for
 * this receiver instance. Built with the no-argument constructor, it ignores every broadcast.
 */
package com.zalnovia.com.main.home.task.statustask.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.task.statustask.presenter.IStatusTasksPresenter;

public class StatusTasksReceiver extends BroadcastReceiver {
    /**
     * Cleared on the first location broadcast, so later location updates do not refetch the list.
     */
    private boolean mIsFirstGetUserLocation = true;
    private IStatusTasksPresenter mPresenter;

    public StatusTasksReceiver() {
    }

    public StatusTasksReceiver(IStatusTasksPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mPresenter != null) {
            if (intent.getAction().equals("RECEIVE_NEW_TO_DO_TASK_BROADCAST")
                    || intent.getAction().equals("ACCEPT_TASK_BROADCAST")
                    || intent.getAction().equals("HANDLE_TASK_BROADCAST")
                    || intent.getAction().equals("SUSPEND_TASK_BROADCAST")
                    || intent.getAction().equals("UPDATE_TASK_TIME_BROADCAST")) {
                mPresenter.refreshTasks();
            } else if (intent.getAction().equals("GET_USER_LOCATION_BROADCAST")) {
                if (mIsFirstGetUserLocation) {
                    mIsFirstGetUserLocation = false;
                    mPresenter.refreshTasks();
                }
            }
        }
    }
}
