/*
 * Declares what the to-accept task screen can ask of its presenter: list loading and accepting a
 * task.
 */
package com.zalnovia.com.main.home.task.toaccept.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;
import com.zalnovia.com.common.bean.Task;

public interface IToAcceptTasksPresenter extends IBasePresenter {

    void refreshTasks();

    void reloadTasks();

    void loadMoreTasks();

    void accept(Task task);

}
