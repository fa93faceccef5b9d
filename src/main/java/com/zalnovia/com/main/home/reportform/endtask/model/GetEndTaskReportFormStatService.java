/*
 * Fetches end-task report statistics for a date range over HTTP. It hands the caller's callback
 * either the raw JSON reply or the failure code and message. The request parameters are built anew
 * on each call, so the service keeps no state between requests.
 */
package com.zalnovia.com.main.home.reportform.endtask.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetEndTaskReportFormStatService implements IGetEndTaskReportFormStat {

    public static final int REQUEST_TASK_TYPE_SUCCESS = 1;
    public static final int REQUEST_TASK_TYPE_FAILED = 2;
    public static final int REQUEST_TASK_TYPE_CANCELLED = 3;

    @Override
    public void requestStat(int dateType, String startDate, String endDate, final Callback callback) {

        JSONObject params = new JSONObject();
        params.put("type", dateType);
        // The page size is fixed at 1000 whatever the range. The date strings are passed through
        // unchanged as sTime and eTime.
        params.put("limit", 1000);
        params.put("sTime", startDate);
        params.put("eTime", endDate);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://app.example/api/app/internal/task/appReport/endTrend")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject object, int code) {
                // A null callback is allowed, and the reply is then dropped. On success the HTTP
                // code is not forwarded, only the JSON body.
                if (callback != null) {
                    callback.onGetEndTaskReportFormStat(object);
                }
            }

            @Override
            public void failure(int code, String errorMessage) {
                if (callback != null) {
                    callback.onGetEndTaskReportFormStatFailure(code, errorMessage);
                }
            }
        });
    }
}
