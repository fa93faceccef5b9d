/*
 * Contract for paged loading of a client's reminders. The callback gets that page's reminders, the
 * page number and a total, or a failure code and message.
 */
package com.zalnovia.com.main.home.client.detail.model;

import com.zalnovia.com.main.home.reminder.list.bean.Reminder;

import java.util.List;

public interface IGetClientReminder {
    interface Callback {
        void onGetClientReminders(List<Reminder> reminders, int page, int total);
        void onGetClientRemindersFailure(int code, String error);
    }

    void requestReminders(String clientId, int page, int limit, Callback callback);
}
