/*
 * Contract for loading one reminder by id, with the result or failure returned through Callback.
 */
package com.zalnovia.com.main.home.reminder.detail.detail.model;

import com.zalnovia.com.main.home.reminder.list.bean.Reminder;

public interface IGetReminderDetail {

    void requestReminderDetail(String remindId, Callback callback);

    interface Callback {
        void onGetReminderDetail(Reminder reminder);
        void onGetReminderDetailFailure(int code, String message);
    }
}
