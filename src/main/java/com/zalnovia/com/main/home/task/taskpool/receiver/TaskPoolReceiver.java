package com.zalnovia.com.main.home.task.taskpool.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.task.taskpool.presenter.ITaskPoolPresenter;
import com.zalnovia.com.main.home.task.taskpool.view.ITaskPoolView;

/**
 * Reloads the pool when a task is grabbed or a new one comes in; the first user location fills in
 * the tasks' distances.
 */
public class TaskPoolReceiver extends BroadcastReceiver {

    private ITaskPoolPresenter mPresenter;
    private ITaskPoolView mView;
    private boolean mIsFirstGetUserLocation = true;

    public TaskPoolReceiver(ITaskPoolPresenter presenter, ITaskPoolView view) {
        mPresenter = presenter;
        mView = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mPresenter == null || mView == null) {
            return;
        }
        // A grab or a new task in either list changes what the pool holds, so the whole pool
        // reloads.
        if (intent.getAction().equals("RECEIVE_NEW_GRAB_TASK_BROADCAST")
                || intent.getAction().equals("RECEIVE_NEW_TO_DO_TASK_BROADCAST")
                || intent.getAction().equals("GRAB_TASK_BROADCAST")) {
            mPresenter.reloadTasks();
        } else if (intent.getAction().equals("GET_USER_LOCATION_BROADCAST")) {
            LoginUser loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser();
            // Location broadcasts repeat, and only the first with a known location sets the
            // distances. A broadcast before the location is stored leaves the flag set, so the
            // next one tries again.
            if (mIsFirstGetUserLocation && loginUser.getLocation() != null) {
                mIsFirstGetUserLocation = false;
                mPresenter.onSelectLocation(loginUser.getLocation());
            }
        }
    }
}
