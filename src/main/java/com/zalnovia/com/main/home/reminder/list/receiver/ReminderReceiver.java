/*
 * Listens for broadcasts about created, edited or handled reminders and asks the attached view to
 * reload all reminders. Built with the no-argument constructor, it has no view and ignores every
 * broadcast.
 */
package com.zalnovia.com.main.home.reminder.list.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.reminder.list.view.IReminderView;

public class ReminderReceiver extends BroadcastReceiver {

    private IReminderView mView;

    public ReminderReceiver() {}

    public ReminderReceiver(IReminderView view) {
        mView = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("CREATE_REMINDER_BROADCAST") ||
                intent.getAction().equals("EDIT_REMINDER_BROADCAST") ||
                intent.getAction().equals("HANDLE_REMINDER_BROADCAST")) {
            if (mView != null)
                mView.loadAllReminders();
        }
    }
}
