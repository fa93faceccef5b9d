/*
 * Receives the presenter's merged task list with an end flag, or a request error.
 */
package com.zalnovia.com.main.home.task.alltask.view;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

public interface IAllTaskView {

    void onGetTasks(List<Task> tasks, int pageNum, boolean isEnd);

    void onGetTasksFailure(int errCode, String errMsg);
}
