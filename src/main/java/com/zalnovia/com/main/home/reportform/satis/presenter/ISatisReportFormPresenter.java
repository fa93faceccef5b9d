package com.zalnovia.com.main.home.reportform.satis.presenter;

public interface ISatisReportFormPresenter {

    /**
     * Results are delivered to the view that was passed to the presenter's constructor.
     */
    public void requestStat(int evaId, String startTime, String endTime);

}
