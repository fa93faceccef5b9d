/*
 * For each of three task categories, reloads from the first page or loads the next page for the
 * given user.
 */
package com.zalnovia.com.main.home.employeelocation.detail.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IEmployeeLocationDetailPresenter extends IBasePresenter {

    void reloadUncompleteTasks(int userId);
    void loadMoreUncompleteTasks(int userId);

    void reloadCompleteTasks(int userId);
    void loadMoreCompleteTasks(int userId);

    void reloadLaterTasks(int userId);
    void loadMoreLaterTasks(int userId);
}
