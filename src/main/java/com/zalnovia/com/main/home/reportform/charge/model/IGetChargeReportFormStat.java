package com.zalnovia.com.main.home.reportform.charge.model;

import com.alibaba.fastjson.JSONObject;

/**
 * Fetches the charge (receipt) statistics for a date range and reports them asynchronously.
 */
public interface IGetChargeReportFormStat {

    /**
     * The result arrives only through callback; the dates are passed to the request as given.
     */
    void requestStat(String startDate, String endDate, Callback callback);

    /**
     * Exactly one of these methods is called per request.
     */
    interface Callback {
        void onGetChargeReportFormStat(JSONObject stat);
        void onGetChargeReportFormStatFailure(int code, String reason);
    }
}
