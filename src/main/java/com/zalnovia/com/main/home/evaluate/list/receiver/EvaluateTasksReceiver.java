package com.zalnovia.com.main.home.evaluate.list.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.evaluate.list.view.IEvaluateTasksView;

/**
 * Reloads the evaluation lists when an evaluation has been submitted.
 */
public class EvaluateTasksReceiver extends BroadcastReceiver {

    private IEvaluateTasksView mView;

    /**
     * Built without a view, the receiver reloads nothing on any broadcast.
     */
    public EvaluateTasksReceiver() {
    }

    public EvaluateTasksReceiver(IEvaluateTasksView view) {
        mView = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this action triggers a reload, and only when a view was given.
        if ("EVALUATE_TASK_BROADCAST".equals(intent.getAction()) && mView != null) {
            mView.reloadTasks();
        }
    }
}
