/*
 * Turns six task-related local broadcast actions into a status refresh on the presenter it was
 * built with.
 */
package com.zalnovia.com.main.home.task.tofinish.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.task.tofinish.presenter.IToFinishTaskPresenter;

public class ToFinishTaskReceiver extends BroadcastReceiver {

    private IToFinishTaskPresenter mPresenter;

    /**
     * With no presenter set, onReceive does nothing, because the null check skips the refresh.
     */
    public ToFinishTaskReceiver() {

    }

    public ToFinishTaskReceiver(IToFinishTaskPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // These are the same six actions the presenter registers. Any other action is ignored,
        // even if it is delivered.
        if (intent.getAction().equals("RECEIVE_NEW_TO_DO_TASK_BROADCAST")
                || intent.getAction().equals("ACCEPT_TASK_BROADCAST")
                || intent.getAction().equals("GRAB_TASK_BROADCAST")
                || intent.getAction().equals("HANDLE_TASK_BROADCAST")
                || intent.getAction().equals("SUSPEND_TASK_BROADCAST")
                || intent.getAction().equals("CANCEL_SUSPEND_TASK_BROADCAST")) {

            if (mPresenter != null) {
                mPresenter.requestStatusList();
            }
        }
    }
}
