/*
 * Fetches the task template list from the server as an authenticated POST with an empty JSON body,
 * and passes either the parsed JSON array or the error code and message to the caller's callback.
 * The call returns at once, and the result arrives later through HTTPCallback.
 */
package com.zalnovia.com.main.home.task.template.picker.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetTaskTemplateService implements IGetTaskTemplate {
    @Override
    public void requestTemplates(Callback callback) {
        JSONObject param = new JSONObject();
        HTTPRequest request = new HTTPRequest.Builder()
                .params(param)
                .url("https://api.example/api/app/internal/orderSet/template/list")
                .needToken(true)
                .post(true)
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int requestId) {
                // A null callback is allowed; the response is then dropped.
                if (callback != null) {
                    callback.onGetTemplates(data);
                }
            }

            @Override
            public void failure(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onGetTemplatesFailure(errorCode, errorMsg);
                }
            }
        });
    }
}
