/*
 * Contract for applying an action type to a reminder, with success or failure and that type
 * returned through Callback.
 */
package com.zalnovia.com.main.home.reminder.detail.detail.model;

import com.zalnovia.com.main.home.reminder.list.bean.Reminder;

public interface IHandleReminder {

    void handleReminder(int type, Reminder reminder, Callback callback);


    interface Callback {
        void onHandleReminderSuccess(int type);
        void onHandleReminderFailure(int type, int code, String msg);
    }
}
