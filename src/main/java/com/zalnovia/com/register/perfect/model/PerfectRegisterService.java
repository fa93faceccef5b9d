package com.zalnovia.com.register.perfect.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class PerfectRegisterService implements IPerfectRegister {

    @Override
    public void perfectRegister(int teamId, int userId, String name, String password, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("team_id", teamId);
        params.put("user_id", userId);
        params.put("user_name", name);
        params.put("password", password);

        // 注册流程中尚未登录，不带token
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .needToken(false)
                .url("https://backend.example/api/app/internal/common/perfectTeam")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int count) {
                if (callback != null) {
                    callback.onPerfectRegisterSuccess();
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onPerfectRegisterFailure(code, message);
                }
            }
        });
    }
}
