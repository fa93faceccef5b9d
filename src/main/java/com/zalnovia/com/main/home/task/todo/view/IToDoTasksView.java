/*
 * Callbacks a to-do task screen implements to receive a loaded task list with an int array of
 * counts, failures as a code plus description, and outcomes of handling or accepting tasks.
 */
package com.zalnovia.com.main.home.task.todo.view;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

public interface IToDoTasksView {

    void onGetTasks(List<Task> list, int[] count);

    void onGetTasksFailure(int code, String description);

    void onGoToCompleteNodeActivity(Task task);

    void onShowHandleAlert(Task task);

    void onHandleTaskSuccess();

    void onHandleTaskFailure(int code, String description);

    void onAcceptTaskSuccess(Task task);

    void onAcceptTaskFailure(int code, String description);
}
