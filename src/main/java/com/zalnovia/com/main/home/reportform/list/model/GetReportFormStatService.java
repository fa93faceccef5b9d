/*
 * Fetches the report overview for a time range: the two bounds go into a JSON body under sTime and
 * eTime, HTTPMgr sends it, and the reply or error is handed to the caller's Callback. A null
 * callback is allowed, and the result is then dropped.
 */
package com.zalnovia.com.main.home.reportform.list.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetReportFormStatService implements IGetReportFormStat {
    @Override
    public void requestStat(String startTime, String endTime, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("sTime", startTime);
        params.put("eTime", endTime);
        // On success the parsed JSON object is passed on unchanged, and messageCode is not
        // forwarded. On failure both the code and the message are passed through.
        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/task/appReport/overview")
                .build(), new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject object, int messageCode) {
                if (callback != null) {
                    callback.onGetReportFormStat(object);
                }
            }

            @Override
            public void failure(int messageCode, String message) {
                if (callback != null) {
                    callback.onGetReportFormStatFailure(messageCode, message);
                }
            }
        });
    }
}
