/*
 * Contract for fetching completion statistics between two dates, with the results or an error
 * delivered through a callback.
 */
package com.zalnovia.com.main.home.reportform.complete.model;

import com.alibaba.fastjson.JSONObject;

public interface IGetCompleteReportFormStat {

    void requestStat(String startDate, String endDate, Callback callback);

    /**
     * Exactly one of these methods is invoked for each request in the shown service.
     */
    interface Callback {
        void onGetCompleteReportFormStat(JSONObject stat);
        void onGetCompleteReportFormStatFailure(int code, String reason);
    }
}
