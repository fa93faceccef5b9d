/*
 * Operations a view calls to fill four category lists of evaluated tasks. For each category,
 * reload starts from the first page of the given time range, while loadMore continues after the
 * items already loaded.
 */
package com.zalnovia.com.main.home.evaluate.list.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IEvaluateTasksPresenter extends IBasePresenter {

    void reloadWaitingTasks(String startTime, String endTime);

    void loadMoreWaitingTasks(String startTime, String endTime);

    void reloadGoodTasks(String startTime, String endTime);

    void loadMoreGoodTasks(String startTime, String endTime);

    void reloadNormalTasks(String startTime, String endTime);

    void loadMoreNormalTasks(String startTime, String endTime);

    void reloadBadTasks(String startTime, String endTime);

    void loadMoreBadTasks(String startTime, String endTime);
}
