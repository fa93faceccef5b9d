/*
 * Asks the server to issue a confirmation code for a task, sending only its id under taskId. The
 * request is asynchronous and the outcome reaches the caller only through the callback; success
 * carries no data because the response body is ignored.
 */
package com.zalnovia.com.main.home.task.detail.complete.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetTaskConfirmCodeService implements IGetTaskConfirmCode {

    @Override
    public void requestVerifyCode(String taskId, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("taskId", taskId);
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/task/sms/customerCode/get")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int accountId) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            // The error code and message pass to the caller unchanged; with a null callback,
            // either outcome is dropped.
            @Override
            public void failure(int error, String errorMsg) {
                if (callback != null) {
                    callback.onFailure(error, errorMsg);
                }
            }
        });
    }
}
