/*
 * Contract for fetching end-task statistics for a date range, with the results or a failure code
 * and message returned through Callback.
 */
package com.zalnovia.com.main.home.reportform.endtask.model;

import com.alibaba.fastjson.JSONObject;

public interface IGetEndTaskReportFormStat {

    void requestStat(int dateType, String startDate, String endDate, Callback callback);

    interface Callback {
        void onGetEndTaskReportFormStat(JSONObject object);
        void onGetEndTaskReportFormStatFailure(int code, String errorMessage);
    }
}
