/*
 * Requests the unfinished task counts over HTTP with an empty parameter object. Unlike the status
 * services, it passes the raw JSON array to the callback without converting it, so the caller must
 * read the array's fields itself. A null callback discards both success and failure, and failures
 * carry the result code and message as received.
 */
package com.zalnovia.com.main.home.task.tofinish.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetUnfinishedNumberService implements IGetUnfinishedNumber {

    @Override
    public void requestUnfinishedNumberList(final Callback callback) {
        JSONObject params = new JSONObject();
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/task/unfinishedNum")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int count) {
                if (callback != null) {
                    callback.onGetUnfinishedNumberList(data);
                }
            }

            @Override
            public void failure(int resultCode, String resultMsg) {
                if (callback != null) {
                    callback.onGetUnfinishedNumberListFailure(resultCode, resultMsg);
                }
            }
        });
    }

}
