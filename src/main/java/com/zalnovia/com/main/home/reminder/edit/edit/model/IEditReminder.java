/*
 * Contract for saving changes to an existing reminder, with success or an error code and message
 * returned via Callback.
 */
package com.zalnovia.com.main.home.reminder.edit.edit.model;

import com.zalnovia.com.main.home.reminder.list.bean.Reminder;

public interface IEditReminder {
    void editReminder(Reminder reminder, final Callback callback);

    interface Callback {
        void onEditReminderSuccess();
        void onEditReminderFailure(int errorCode, String error);
    }
}
