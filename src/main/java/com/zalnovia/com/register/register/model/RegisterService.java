/*
 * Registers a company by posting its name, phone and verification code to the backend's
 * team-creation endpoint without an auth token. It then hands the returned team_id and user_id, or
 * the HTTP layer's error code and message, to the caller's callback. A null callback just drops
 * the result.
 */
package com.zalnovia.com.register.register.model;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class RegisterService implements IRegister {

    private static final String TAG = "RegisterService";

    @Override
    public void register(String companyName, String phone, String verifyCode, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("team_name", companyName);
        params.put("phone", phone);
        params.put("code", verifyCode);
        // The channel and aim values are constants here, identical on every call.
        params.put("channel", 6);
        params.put("aim", 1);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .needToken(false)
                .url("https://backend.example/api/app/internal/common/createTeam")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject json, int code) {
                // getIntValue yields 0 when the key is absent, so a response without these fields
                // reports ids of 0 instead of failing.
                int teamId = json.getIntValue("team_id");
                int userId = json.getIntValue("user_id");
                Log.e(TAG, "success: " + teamId + "," + userId);
                if (callback != null) {
                    callback.onRegisterSuccess(teamId, userId);
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onRegisterFailure(code, message);
                }
            }
        });
    }
}
