package com.zalnovia.com.main.home.reminder.search.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.reminder.search.view.IReminderSearchView;

/**
 * Runs the search again when a reminder is created, edited or handled, so the results stay current.
 */
public class ReminderSearchReceiver extends BroadcastReceiver {

    /**
     * Null when built by the no-argument constructor; matching broadcasts are then ignored.
     */
    private IReminderSearchView mView;

    public ReminderSearchReceiver() {
    }

    public ReminderSearchReceiver(IReminderSearchView view) {
        mView = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only these three actions start a new search; any other action reaching this receiver is
        // dropped.
        if ("CREATE_REMINDER_BROADCAST".equals(action)
                || "EDIT_REMINDER_BROADCAST".equals(action)
                || "HANDLE_REMINDER_BROADCAST".equals(action)) {
            if (mView != null) {
                mView.search();
            }
        }
    }
}
