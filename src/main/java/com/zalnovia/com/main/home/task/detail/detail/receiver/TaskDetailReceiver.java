/*
 * Listens for broadcasts and, when the action is the client-payment one, asks the held presenter
 * to reload the task detail so the screen reflects the new payment.
 */
package com.zalnovia.com.main.home.task.detail.detail.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.task.detail.detail.presenter.ITaskDetailPresenter;

public class TaskDetailReceiver extends BroadcastReceiver {
    private final ITaskDetailPresenter mPresenter;

    public TaskDetailReceiver(ITaskDetailPresenter presenter) {
        super();
        this.mPresenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action is ignored, and a null presenter turns the payment broadcast into a
        // no-op.
        if (action.equals("CLIENT_DID_PAY_BROADCAST")) {
            if (mPresenter != null) {
                mPresenter.requestTaskDetail();
            }
        }
    }
}
