/*
 * Callbacks the reminder presenter uses to report each tab's page loads and failures, plus close
 * results. Each success delivers only the newly fetched page, the requested page number, the
 * server's total and per-type counts, and haveLoadedAll, which is true once the presenter's
 * accumulated list for that tab is at least the total. loadAllReminders is what ReminderReceiver
 * calls when a reminder broadcast arrives.
 */
package com.zalnovia.com.main.home.reminder.list.view;

import com.zalnovia.com.main.home.reminder.list.bean.Reminder;

import java.util.List;

public interface IReminderView {

    void onGetToDoReminders(List<Reminder> reminders, int requestPage, int reminderCount, int toDoReminderCount, int weekReminderCount, int closedReminderCount, int allReminderCount, boolean haveLoadedAll);
    void onGetToDoRemindersFailure(int code, String msg);

    void onGetWeekReminders(List<Reminder> reminders, int requestPage, int reminderCount, int toDoReminderCount, int weekReminderCount, int closedReminderCount, int allReminderCount, boolean haveLoadedAll);
    void onGetWeekRemindersFailure(int code, String msg);

    void onGetClosedReminders(List<Reminder> reminders, int requestPage, int reminderCount, int toDoReminderCount, int weekReminderCount, int closedReminderCount, int allReminderCount, boolean haveLoadedAll);
    void onGetClosedRemindersFailure(int code, String msg);

    void onGetAllReminders(List<Reminder> reminders, int requestPage, int reminderCount, int toDoReminderCount, int weekReminderCount, int closedReminderCount, int allReminderCount, boolean haveLoadedAll);
    void onGetAllRemindersFailure(int code, String msg);

    void loadAllReminders();

    void onCloseReminderSuccess();
    void onCloseReminderFailure(int code, String msg);
}
