package com.zalnovia.com.main.home.task.taskpool.view;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

public interface ITaskPoolView {

    /**
     * The same tasks again, re-sorted or with new distances.
     */
    void onGetTasks(List<Task> tasks);

    /**
     * A new answer: the tasks and the counts per time filter (all, before, today, after).
     */
    void onGetTasks(List<Task> tasks, int[] statistics);

    void onGetTasksFailure(int code, String msg);

    void onGrabTaskSuccess(Task task);

    void onGrabTaskFailure(int code, String msg);

    /**
     * Assign results carry the task acted on; a grab failure carries only the code and message.
     */
    void onAssignTaskSuccess(Task task);

    void onAssignTaskFailure(Task task, int code, String msg);
}
