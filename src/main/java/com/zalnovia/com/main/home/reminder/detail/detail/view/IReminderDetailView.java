package com.zalnovia.com.main.home.reminder.detail.detail.view;

import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;

import java.util.List;

/**
 * Callbacks of the reminder detail presenter; they may come on a network thread.
 */
public interface IReminderDetailView {

    /**
     * isNetwork is true when the reminder comes from the server rather than from what the screen
     * was opened with.
     */
    void onGetReminderDetail(Reminder reminder, boolean isNetwork);

    /**
     * Implementations touch views only after moving to the UI thread, since any of these calls may
     * come from a network thread.
     */
    void onGetReminderDetailFailure(int errCode, String errMsg);

    void onGetReminderTasks(List<Task> taskList);

    void onGetReminderTasksFailure(int errCode, String errMsg);

    void onDeleteReminderSuccess();

    void onDeleteReminderFailure(int errCode, String errMsg);

    void onCloseReminderSuccess();

    void onCloseReminderFailure(int errCode, String errMsg);

    void onReopenReminderSuccess();

    void onReopenReminderFailure(int errCode, String errMsg);
}
