/*
 * Sends the start and end day strings to the report trend endpoint and passes the JSON result or
 * the failure code and message to the given callback. Nothing is stored between calls, and a null
 * callback is allowed, in which case the result is dropped.
 */
package com.zalnovia.com.main.home.reportform.newly.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetNewlyReportFormStatService implements IGetNewlyReportFormStat {

    @Override
    public void requestStat(String startTime, String endTime, Callback callback) {
        // 请求数据
        JSONObject params = new JSONObject();
        // The server reads the range from the "sTime" and "eTime" keys.
        params.put("sTime", startTime);
        params.put("eTime", endTime);

        HTTPRequest request = new HTTPRequest.Builder().params(params).url("https://api.example/api/app/internal/task/appReport/createTrend").build();
        HTTPMgr.sendRequest(request, new HTTPCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void success(com.alibaba.fastjson.JSONObject resultData, int code) {
                // The response code is not passed on; only the JSON body reaches the callback.
                if (callback != null) {
                    callback.onGetNewlyReportFormStat(resultData);
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onGetNewlyReportFormStatFailure(code, message);
                }
            }
        });
    }
}
