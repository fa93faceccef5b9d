/*
 * Operations a view asks of the task-list presenter: three ways to fetch task pages, acting on one
 * task by its status, and assigning handlers.
 */
package com.zalnovia.com.main.home.task.overtime.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;

import java.util.List;

public interface IOvertimeTasksPresenter extends IBasePresenter {

    void refreshTasks();

    void reloadTasks();

    void loadMoreTasks();

    void handleTask(Task task, boolean isConfirmed);

    void assignTask(Task task, List<User> userList);

}
