/*
 * Requests a verification code for a phone number. It sends a JSON body with the given type and
 * phone to a fixed endpoint, with needToken set to false. The response data is ignored; only
 * success or failure, with the code and description passed through unchanged, reaches the
 * callback.
 */
package com.zalnovia.com.forgetpwd.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetVerifyCodeService implements IGetVerifyCode {

    @Override
    public void requestVerifyCode(int type, String phoneNumber, final IGetVerifyCode.Callback callback) {
        JSONObject params = new JSONObject();
        params.put("type", type);
        params.put("phone", phoneNumber);
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/common/getVerifyCode")
                .needToken(false)
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int sn) {
                // The callback may be null, which makes the request fire-and-forget: its result is
                // simply dropped.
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
