/*
 * Operations the to-do list screen calls on its presenter: fetching or reloading by type and sort,
 * local re-sorting, reacting to location updates and handling a chosen task.
 */
package com.zalnovia.com.main.home.task.todo.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;
import com.zalnovia.com.common.bean.Task;

import java.util.List;

public interface IToDoTasksPresenter extends IBasePresenter {
    void reloadTasks();
    void requestTasks(int type);
    void requestTasks(int type, int orderType);
    List<Task> sortTasks(int orderType);
    void onUpdateLocation();
    void handleTask(Task task, boolean isNodeCompleteType);
}
