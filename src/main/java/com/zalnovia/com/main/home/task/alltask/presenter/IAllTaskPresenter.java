/*
 * Actions the all-task view can ask of its presenter: changing filters and refreshing, reloading
 * or paging the list.
 */
package com.zalnovia.com.main.home.task.alltask.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IAllTaskPresenter extends IBasePresenter {

    void updateTemplateId(String templateId);

    void updateSortType(int sortType);

    void refreshTasks();

    void reloadTasks();

    void loadMoreTasks();
}
