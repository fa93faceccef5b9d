package com.zalnovia.com.main.home.reminder.search.view;

import com.zalnovia.com.main.home.reminder.list.bean.Reminder;

import java.util.List;

/**
 * The reminder search screen: search runs the current keyword again, the results may come on a
 * network thread.
 */
public interface IReminderSearchView {

    /**
     * Repeats the search for the current keyword; ReminderSearchReceiver calls it on reminder
     * broadcasts.
     */
    void search();

    void onGetReminders(List<Reminder> reminders);

    void onGetRemindersFailure(int code, String errMsg);
}
