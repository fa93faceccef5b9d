/*
 * Contract for loading the report overview between two time bounds, with the result or the error
 * delivered through the nested Callback.
 */
package com.zalnovia.com.main.home.reportform.list.model;

import com.alibaba.fastjson.JSONObject;

public interface IGetReportFormStat {

    void requestStat(String startTime, String endTime, Callback callback);

    interface Callback {
        void onGetReportFormStat(JSONObject object);

        void onGetReportFormStatFailure(int messageCode, String message);
    }
}
