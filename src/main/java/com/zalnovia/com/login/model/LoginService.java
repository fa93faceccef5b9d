package com.zalnovia.com.login.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

/**
 * LoginService
 * Class Func: 校验账号密码，返回该账号所属的团队
 */
public class LoginService implements ILogin {

    @Override
    public void requestTeams(String account, String password, final LoginCallback callback) {
        JSONObject params = new JSONObject();
        // The account is sent as the phone field.
        params.put("phone", account);
        params.put("password", password);
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .needToken(false)
                .url("https://service.example/api/app/internal/common/teamList")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int count) {
                // A null callback is allowed; the result is then dropped.
                if (callback != null) {
                    // Each array element becomes a Team through fastjson's field mapping.
                    callback.didGetTeams(data.toJavaList(Team.class));
                }
            }

            @Override
            public void failure(int code, String description) {
                if (callback != null) {
                    callback.didGetTeamsFailed(code, description);
                }
            }
        });
    }
}
