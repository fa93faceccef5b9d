/*
 * Requests for the suspended-task list: the first page, a full re-fetch, the next page, and
 * cancelling a suspension.
 */
package com.zalnovia.com.main.home.task.suspend.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;
import com.zalnovia.com.common.bean.Task;

public interface ISuspendTasksPresenter extends IBasePresenter {

	void reloadTasks();

	void refreshTasks();

	void loadMoreTasks();

	void cancelSuspend(Task task);
}
