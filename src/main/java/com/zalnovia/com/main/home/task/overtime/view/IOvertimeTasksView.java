/*
 * Callbacks the presenter uses to report results to the screen: the loaded list with its page and
 * an all-loaded flag, the outcomes of accept, handle and assign actions, and requests to show an
 * alert or open another screen.
 */
package com.zalnovia.com.main.home.task.overtime.view;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

public interface IOvertimeTasksView {

    void onGetTasks(List<Task> tasks, int page, boolean isAllLoaded);

    void onGetTasksFailure(int errorCode, String errorMsg);

    void onAcceptTaskSuccess(Task task);

    void onAcceptTaskFailure(int errorCode, String errorMsg);

    void onHandleTaskSuccess();

    void onHandleTaskFailure(int errorCode, String errorMsg);

    void onAssignTaskSuccess();

    void onAssignTaskFailure(int errorCode, String errorMsg);

    void onShowHandleAlert(Task task);

    void onGoToSelectHandlerActivity(Task task);

    void onGoToCompleteNodeActivity(Task task);

}
