/*
 * Fetches today's customer overview counts from the server and hands them to an
 * IGetClientOverview.Callback. requestClientOverviewData sends a request through HTTPMgr, then
 * reads four integer fields from the JSON response and passes them on in a fixed order. On failure
 * it forwards the code and message unchanged. The class keeps no state between calls.
 */
package com.zalnovia.com.main.home.client.main.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetClientOverviewService implements IGetClientOverview {
    @Override
    public void requestClientOverviewData(final Callback callback) {
        // The request carries no parameters, but an empty JSONObject is still given to the
        // builder.
        JSONObject params = new JSONObject();
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/customer/overview")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int code) {
                // fastjson's getIntValue returns 0 when a key is absent or null, so a response
                // missing any of these four fields reports zero for that field instead of failing.
                int todayCustomer = response.getIntValue("todayCustomer");
                int todaySea = response.getIntValue("todaySea");
                int todayFollow = response.getIntValue("todayFollow");
                int todayContract = response.getIntValue("todayContract");

                // A null callback is allowed: the response is still parsed, but the result is
                // dropped.
                if (callback != null) {
                    callback.onGetClientOverviewData(todayCustomer, todaySea, todayFollow, todayContract);
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onGetClientOverviewDataFailure(code, message);
                }
            }
        });
    }
}
