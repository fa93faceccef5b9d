/*
 * Contract for fetching report statistics for a day range, with results delivered later through
 * Callback.
 */
package com.zalnovia.com.main.home.reportform.newly.model;

import com.alibaba.fastjson.JSONObject;

public interface IGetNewlyReportFormStat {

    void requestStat(String startTime, String endTime, Callback callback);

    /**
     * Exactly one of the two methods is called per request by the shown service.
     */
    public interface Callback {
        void onGetNewlyReportFormStat(JSONObject resultData);
        void onGetNewlyReportFormStatFailure(int resultCode, String errorMessage);
    }
}
