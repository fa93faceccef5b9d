/*
 * Sends the chosen date range to the finish-trend endpoint and hands the parsed JSON response, or
 * the failure code and reason, to the caller's callback.
 */
package com.zalnovia.com.main.home.reportform.complete.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetCompleteReportFormStatService implements IGetCompleteReportFormStat {

    @Override
    public void requestStat(String startDate, String endDate, Callback callback) {
        JSONObject body = new JSONObject();
        // The server expects the start and end dates under the keys "sTime" and "eTime".
        body.put("sTime", startDate);
        body.put("eTime", endDate);
        HTTPRequest request = new HTTPRequest.Builder()
                .params(body)
                .url("https://service.example/api/app/internal/task/appReport/finishTrend")
                .build();

        // Each outcome reaches the callback unchanged, and the null checks mean a request made
        // without a callback still runs but reports nothing.
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int code) {
                if (callback != null) {
                    callback.onGetCompleteReportFormStat(response);
                }
            }

            @Override
            public void failure(int code, String reason) {
                if (callback != null) {
                    callback.onGetCompleteReportFormStatFailure(code, reason);
                }
            }
        });
    }
}
