/*
 * Declares what the task pool screen asks of its presenter: loading by request and sort type,
 * re-sorting the loaded list, grabbing or assigning a task, and reacting to a chosen location.
 */
package com.zalnovia.com.main.home.task.taskpool.presenter;

import android.location.Location;

import com.zalnovia.com.base.presenter.IBasePresenter;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;

import java.util.List;

public interface ITaskPoolPresenter extends IBasePresenter {

    void requestTasks(int requestType);
    void requestTasks(int requestType, int sortType);

    void reloadTasks();
    List<Task> sortTasks(int sortType);

    void grabTask(Task task);
    void assignTask(Task task, List<User> users);

    void onSelectLocation(Location location);
}
