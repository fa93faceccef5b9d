/*
 * Checks a confirmation code on the server, sending the code and phone number under code and
 * phone, with no task id. The call is asynchronous and only the callback sees the result; success
 * carries no data because the response body is ignored.
 */
package com.zalnovia.com.main.home.task.detail.complete.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class VerifyConfirmCodeService implements IVerifyTaskConfirmCode {

    @Override
    public void verifyCode(String code, String phone, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("code", code);
        params.put("phone", phone);
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/common/sms/customerCode/verify")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int accountId) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            // The error code and message go to the caller unchanged; with a null callback, either
            // outcome is silently dropped.
            @Override
            public void failure(int error, String errorMsg) {
                if (callback != null) {
                    callback.onFailure(error, errorMsg);
                }
            }
        });
    }
}
