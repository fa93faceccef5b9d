package com.zalnovia.com.main.home.schedule.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

/**
 * Schedule of the coming five days; results reach the view through IScheduleView.
 */
public interface ISchedulePresenter extends IBasePresenter {

    /**
     * Five titles, today first.
     */
    String[] getDayTitles();

    /**
     * Loads the to-do tasks and hands the five day sections to the view.
     */
    void requestTasks();
}
