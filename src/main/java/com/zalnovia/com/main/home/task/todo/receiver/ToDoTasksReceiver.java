package com.zalnovia.com.main.home.task.todo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.task.todo.presenter.IToDoTasksPresenter;

public class ToDoTasksReceiver extends BroadcastReceiver {
    private IToDoTasksPresenter mPresenter;
    /**
     * Cleared by the first location broadcast, so later location broadcasts are ignored for the
     * rest of this receiver's life.
     */
    private boolean mIsFirstGetUserLocation = true;

    public ToDoTasksReceiver(IToDoTasksPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mPresenter == null) return;

        if (intent.getAction().equals("ACCEPT_TASK_BROADCAST")
                || intent.getAction().equals("HANDLE_TASK_BROADCAST")
                || intent.getAction().equals("SUSPEND_TASK_BROADCAST")
                || intent.getAction().equals("UPDATE_TASK_TIME_BROADCAST")
                || intent.getAction().equals("RECEIVE_NEW_TO_DO_TASK_BROADCAST")) {

            mPresenter.reloadTasks();
        }
        else if (intent.getAction().equals("GET_USER_LOCATION_BROADCAST")) {
            if (mIsFirstGetUserLocation) {
                mIsFirstGetUserLocation = false;
                mPresenter.onUpdateLocation();
            }
        }
    }
}
