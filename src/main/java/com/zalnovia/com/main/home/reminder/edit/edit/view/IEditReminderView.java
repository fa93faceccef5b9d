package com.zalnovia.com.main.home.reminder.edit.edit.view;

/**
 * Results of creating or editing a reminder; an input check that fails is reported through
 * onEditReminderFailure with code 0, also when creating.
 */
public interface IEditReminderView {

    void onCreateReminderSuccess();

    /**
     * Failed input checks do not arrive here, even when creating; they go to
     * onEditReminderFailure.
     */
    void onCreateReminderFailure(int errorCode, String error);

    void onEditReminderSuccess();

    void onEditReminderFailure(int errorCode, String error);
}
