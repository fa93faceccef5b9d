/*
 * Lets the view ask for statistics for a day range without knowing how they are fetched.
 */
package com.zalnovia.com.main.home.reportform.newly.presenter;

public interface INewlyReportFormPresenter {

    void requestStat(String startTime, String endTime);
}
