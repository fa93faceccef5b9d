package com.zalnovia.com.main.home.task.suspend.view;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

public interface ISuspendTasksView {

    /**
     * tasks is the presenter's accumulated list; complete is true once every task is loaded.
     */
    void onGetTasks(List<Task> tasks, int page, boolean complete);
    void onGetTasksFailure(int code, String msg);

    /**
     * Both results carry the task that was acted on, so the view knows which row changed.
     */
    void onCancelSuspendTaskSuccess(Task task);
    void onCancelSuspendTaskFailure(Task task, int code, String msg);
}
