/*
 * Resets a password by sending the phone number, new password and verification code as JSON to a
 * fixed endpoint, with needToken set to false. The reply body is never read; only success or
 * failure reaches the callback. On failure, the code and description are passed through as
 * received.
 */
package com.zalnovia.com.forgetpwd.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class ResetPasswordService implements IResetPasswordModel {

    @Override
    public void resetPassword(String password, String phoneNumber, String verifyCode, final Callback callback) {
        JSONObject params = new JSONObject();
        // The arguments arrive as password, then phone, then code; each is stored under its own
        // key, so swapping them in the signature would send the password as the phone.
        params.put("phone", phoneNumber);
        params.put("password", password);
        params.put("code", verifyCode);
        HTTPRequest request = new HTTPRequest.Builder().params(params)
                .needToken(false)
                .url("https://service.example/api/app/internal/common/forgetPassword")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int sn) {
                // A null callback is allowed, and the outcome is then discarded.
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void failure(int code, String description) {
                if (callback != null) {
                    callback.onFailure(code, description);
                }
            }
        });
    }

}
