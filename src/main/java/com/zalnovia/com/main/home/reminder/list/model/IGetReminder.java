package com.zalnovia.com.main.home.reminder.list.model;

import com.zalnovia.com.main.home.reminder.list.bean.Reminder;

import java.util.List;

/**
 * Fetches reminder lists page by page or by search key and reports the result through Callback.
 */
public interface IGetReminder {

    /**
     * HTTP Request for Getting Reminders
     * @param categoryId category id
     * @param type Reminder Type(To-Do: 0, Week: 2, Closed: 4, All: 5)
     * @param page Page Index
     * @param limit the number of Reminders
     * @param callback the callback instance of Getting Reminder
     */
    void requestReminders(String categoryId, int type, int page, int limit, Callback callback);

    /**
     * Search Reminders
     * @param key Search Key
     * @param page Page Index
     * @param limit the number of Reminders
     * @param callback the callback instance of Searching Reminder
     */
    void searchReminders(String key, int page, int limit, Callback callback);

    /**
     * Callback Interface for Getting Reminders
     */
    interface Callback {
        /**
         * requestType and requestPage echo the request so the receiver can tell which list and
         * which page a result belongs to; the four typed counts come in every response whatever
         * the type.
         */
        void onGetReminders(List<Reminder> reminders, int requestType, int requestPage, int reminderCount, int toDoReminderCount, int weekReminderCount, int closedReminderCount, int allReminderCount);
        void onGetRemindersFailure(int code, String msg);
    }
}
