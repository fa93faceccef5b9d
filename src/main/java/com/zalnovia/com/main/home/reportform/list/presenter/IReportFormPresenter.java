/*
 * Entry point the screen calls to load statistics for a time range.
 */
package com.zalnovia.com.main.home.reportform.list.presenter;

public interface IReportFormPresenter {

    void requestStat(String startTime, String endTime);
}
