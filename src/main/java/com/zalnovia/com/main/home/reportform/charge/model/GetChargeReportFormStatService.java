package com.zalnovia.com.main.home.reportform.charge.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

/**
 * Posts the date range to the receipt-trend endpoint and forwards the raw JSON to the callback.
 */
public class GetChargeReportFormStatService implements IGetChargeReportFormStat {

    @Override
    public void requestStat(String startDate, String endDate, final Callback callback) {
        JSONObject params = new JSONObject();
        // The dates go out as sTime and eTime, unchanged from the caller.
        params.put("sTime", startDate);
        params.put("eTime", endDate);
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/task/appReport/receiptTrend")
                .build();

        // The JSON is forwarded unparsed, so reading the statistics is left to the callback.
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject stat, int code) {
                // With a null callback, the reply is dropped; success and failure both check it.
                if (callback != null) {
                    callback.onGetChargeReportFormStat(stat);
                }
            }

            @Override
            public void failure(int code, String reason) {
                if (callback != null) {
                    callback.onGetChargeReportFormStatFailure(code, reason);
                }
            }
        });
    }
}
