/*
 * Callbacks the presenter uses to report list loads, navigation requests and task action results
 * to the view.
 */
package com.zalnovia.com.main.home.task.statustask.view;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

public interface IStatusTaskView {
    /**
     * tasks is the presenter's whole accumulated list, not just the new page; isLoadAll tells
     * whether it now holds the server total.
     */
    void onGetTasks(List<Task> tasks, int currentPage, boolean isLoadAll);

    void onGetTasksFailure(int errorCode, String message);

    void onGoToSelectHandlerActivity(Task task);

    void onGoToCompleteNodeActivity(Task task);

    void onShowHandleAlert(Task task);

    void onAcceptTaskSuccess(Task task);

    void onAcceptTaskFailure(int errorCode, String message);

    void onHandleTaskSuccess();

    void onHandleTaskFailure(int errorCode, String message);

    void onAssignTaskSuccess();

    void onAssignTaskFailure(int errorCode, String message);
}
