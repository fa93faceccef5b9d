/*
 * Contract for submitting a new reminder asynchronously, with the result reported through Callback
 * as success or an error code and message.
 */
package com.zalnovia.com.main.home.reminder.edit.edit.model;

import com.zalnovia.com.main.home.reminder.list.bean.Reminder;

public interface ICreateReminder {
    void createReminder(Reminder reminder, final Callback callback);

    interface Callback {
        void onCreateReminderSuccess();
        void onCreateReminderFailure(int errorCode, String error);
    }
}
