/*
 * Listens for task-change broadcasts and asks its presenter to refresh the list when one of six
 * known actions arrives.
 */
package com.zalnovia.com.main.home.task.alltask.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.task.alltask.presenter.IAllTaskPresenter;

public class AllTaskReceiver extends BroadcastReceiver {

    private IAllTaskPresenter mPresenter;

    public AllTaskReceiver(IAllTaskPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, and a null presenter makes every broadcast a no-op.
        if (intent.getAction().equals("RECEIVE_NEW_TO_DO_TASK_BROADCAST")
                || intent.getAction().equals("ACCEPT_TASK_BROADCAST")
                || intent.getAction().equals("HANDLE_TASK_BROADCAST")
                || intent.getAction().equals("SUSPEND_TASK_BROADCAST")
                || intent.getAction().equals("CANCEL_SUSPEND_TASK_BROADCAST")
                || intent.getAction().equals("UPDATE_TASK_TIME_BROADCAST")) {
            if(this.mPresenter != null) {
                // refreshTasks keeps the current list length, so an update does not shrink a list
                // the user has paged through.
                this.mPresenter.refreshTasks();
            }
        }
    }
}
