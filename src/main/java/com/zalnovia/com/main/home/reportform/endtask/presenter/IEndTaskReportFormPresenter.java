/*
 * Entry point the view uses to request end-task statistics for a date range.
 */
package com.zalnovia.com.main.home.reportform.endtask.presenter;

public interface IEndTaskReportFormPresenter {

    void requestStat(int dateType, String startDate, String endDate);
}
