/*
 * Actions a view can request: refreshing, reloading or paging the task list, and acting on or
 * assigning a single task.
 */
package com.zalnovia.com.main.home.task.statustask.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;

import java.util.List;

public interface IStatusTasksPresenter extends IBasePresenter {
    void refreshTasks();

    void reloadTasks();

    void loadMoreTasks();

    void handleTask(Task task, boolean canJustHandle);

    void assignTask(Task task, List<User> users);
}
