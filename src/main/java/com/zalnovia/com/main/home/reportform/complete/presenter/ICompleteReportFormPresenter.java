/*
 * Contract for requesting the completed report's statistics for a date range.
 */
package com.zalnovia.com.main.home.reportform.complete.presenter;

public interface ICompleteReportFormPresenter {

    void requestStat(String startDate, String endDate);
}
