/*
 * Turns local broadcasts into presenter calls. A user-info broadcast refreshes the screen's user
 * data and rebuilds the modules, and task-change broadcasts refetch the task summary.
 */
package com.zalnovia.com.main.home.list.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.list.presenter.IHomepagePresenter;

public class HomepageReceiver extends BroadcastReceiver {
    private final IHomepagePresenter mPresenter;

    public HomepageReceiver(IHomepagePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null presenter makes every broadcast a no-op.
        if (mPresenter != null) {
            if (intent.getAction().equals("GET_USER_INFO_BROADCAST")) {
                // User info is refreshed before modules are reloaded, and loadModules re-reads the
                // login user's rights through hasRight.
                mPresenter.refreshUserInfo();
                mPresenter.loadModules();
            } else if (intent.getAction().equals("RECEIVE_NEW_GRAB_TASK_BROADCAST")
                    || intent.getAction().equals("RECEIVE_NEW_TO_DO_TASK_BROADCAST")
                    || intent.getAction().equals("ACCEPT_TASK_BROADCAST")
                    || intent.getAction().equals("HANDLE_TASK_BROADCAST")
                    || intent.getAction().equals("SUSPEND_TASK_BROADCAST")
                    || intent.getAction().equals("CANCEL_SUSPEND_TASK_BROADCAST")
                    || intent.getAction().equals("UPDATE_TASK_TIME_BROADCAST")) {
                // Actions not named in either branch are ignored.
                mPresenter.requestTaskSummary();
            }
        }
    }
}
