/*
 * Turns task-related local broadcasts into list refreshes on the presenter it was given.
 */
package com.zalnovia.com.main.home.task.toaccept.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.task.toaccept.presenter.IToAcceptTasksPresenter;

public class ToAcceptTasksReceiver extends BroadcastReceiver {

    private IToAcceptTasksPresenter mPresenter;
    private boolean mIsFirstGetUserLocation = true;

    /**
     * With this constructor mPresenter stays null and every broadcast is ignored.
     */
    public ToAcceptTasksReceiver() {
    }

    public ToAcceptTasksReceiver(IToAcceptTasksPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mPresenter != null) {
            if (intent.getAction().equals("ACCEPT_TASK_BROADCAST") || intent.getAction().equals("UPDATE_TASK_TIME_BROADCAST")) {
                mPresenter.refreshTasks();
            } else if (intent.getAction().equals("GET_USER_LOCATION_BROADCAST")) {
                // The flag makes location broadcasts refresh only once per receiver instance, on
                // the first one; later location broadcasts do nothing.
                if (mIsFirstGetUserLocation) {
                    mIsFirstGetUserLocation = false;
                    mPresenter.refreshTasks();
                }
            }
        }
    }

}
