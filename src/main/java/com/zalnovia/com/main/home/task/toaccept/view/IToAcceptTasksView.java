/*
 * Callbacks through which a presenter delivers task pages, acceptance results and failures to the
 * to-accept screen.
 */
package com.zalnovia.com.main.home.task.toaccept.view;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

public interface IToAcceptTasksView {

    void onGetTasks(List<Task> tasks, int page, boolean isLast);
    void onGetTasksFailure(int code, String msg);

    void onAccpetTaskSuccess(Task task);
    void onAccpetTaskFailure(int code, String msg);

}
