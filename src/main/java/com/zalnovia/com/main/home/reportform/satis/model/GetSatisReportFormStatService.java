package com.zalnovia.com.main.home.reportform.satis.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetSatisReportFormStatService implements IGetSatisReportFormStat{

    @Override
    public void requestStat(int evaId, String startTime, String endTime, final Callback callback) {
        // The query filters by the "type" and "sTime"/"eTime" keys; the list returned holds at
        // most 1000 rows because of "limit".
        final JSONObject params = new JSONObject();
        params.put("type", evaId);
        params.put("limit", 1000);
        params.put("sTime", startTime);
        params.put("eTime", endTime);
        HTTPMgr.sendRequest(new HTTPRequest.Builder().params(params).url("https://service.example/api/app/internal/task/appReport/evaluateTrend").build(), new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int httpStatus) {
                // The callback may be null, in which case both the result and the failure are
                // dropped without notice.
                if (callback != null) {
                    callback.onGetSatisReportFormStat(data);
                }
            }

            @Override
            public void failure(int errcode, String errmsg) {
                if (callback != null) {
                    callback.onGetSatisReportFormStatFailure(errcode, errmsg);
                }
            }
        });
    }
}
