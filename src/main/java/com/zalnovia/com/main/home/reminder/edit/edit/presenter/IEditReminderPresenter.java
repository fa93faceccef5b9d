/*
 * Operations the edit screen calls to build the form rows and to validate and submit a new or
 * edited reminder.
 */
package com.zalnovia.com.main.home.reminder.edit.edit.presenter;

import com.zalnovia.com.main.home.reminder.edit.edit.bean.EditReminderItem;

import java.util.List;

public interface IEditReminderPresenter {
    List<EditReminderItem> loadItems();
    void createReminder();
    void editReminder();
}
