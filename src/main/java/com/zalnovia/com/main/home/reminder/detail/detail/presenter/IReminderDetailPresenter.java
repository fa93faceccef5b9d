package com.zalnovia.com.main.home.reminder.detail.detail.presenter;

import com.zalnovia.com.main.home.reminder.list.bean.Reminder;

/**
 * Loads a reminder and its client's tasks, and deletes, closes or reopens it.
 */
public interface IReminderDetailPresenter {

    void requestDetail(String reminderId);

    /**
     * Takes the client's id, not the reminder's.
     */
    void requestTasks(String clientId);

    /**
     * @param type 1 delete, 2 close, 3 reopen
     */
    void handleReminder(int type, Reminder reminder);
}
