package com.zalnovia.com.main.home.reminder.list.presenter;

import com.zalnovia.com.main.home.reminder.list.bean.Reminder;

/**
 * Each reload asks for page 1 and replaces that list; each load-more asks for the page after those
 * already held.
 */
public interface IReminderPresenter {

    /**
     * Reloading To-Do Reminders
     * @param categoryId Category Id
     */
    void reloadToDoReminders(String categoryId);

    /**
     * Loading More To-Do Reminders
     * @param categoryId Category Id
     */
    void loadMoreToDoReminders(String categoryId);

    /**
     * Reloading Reminders in next week
     * @param categoryId Category Id
     */
    void reloadWeekReminders(String categoryId);

    /**
     * Loading more Reminders in next week
     * @param categoryId Category Id
     */
    void loadMoreWeekReminders(String categoryId);

    /**
     * Reloading Closed Reminders
     * @param categoryId Category Id
     */
    void reloadClosedReminders(String categoryId);

    /**
     * Loading More Closed Reminders
     * @param categoryId Category Id
     */
    void loadMoreClosedReminders(String categoryId);

    /**
     * Reloading All Reminders
     * @param categoryId Category Id
     */
    void reloadAllReminders(String categoryId);

    /**
     * Loading More All Reminders
     * @param categoryId Category Id
     */
    void loadMoreAllReminders(String categoryId);

    /**
     * Handle Reminder including closing
     * @param type Handling is closing - 2
     * @param reminder Handling Reminder Instance
     */
    void onHandleReminder(int type, Reminder reminder);
}
