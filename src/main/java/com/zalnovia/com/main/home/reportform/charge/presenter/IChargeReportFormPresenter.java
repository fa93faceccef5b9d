/*
 * Contract for asking a charge report presenter to load statistics between two dates.
 */
package com.zalnovia.com.main.home.reportform.charge.presenter;

public interface IChargeReportFormPresenter {
    void requestStat(String startDate, String endDate);
}
