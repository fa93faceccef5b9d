package com.zalnovia.com.teampicker.model;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.application.SKApplication;
import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.SettingHelper;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;
import com.zalnovia.com.network.WebSocketManager;

/**
 * TeamPickerService
 * Class Func: 登录到所选团队; on success the account, password and team are saved under
 * "LoginInfo" for the next start, the session (user, token, team) is set up, the session data
 * is requested and the live connection is opened.
 */
public class TeamPickerService implements ITeamPicker {

    @Override
    public void selectTeam(final Team team, final String account, final String password, final TeamPickerCallback callback) {
        JSONObject params = new JSONObject();
        params.put("phone", account);
        params.put("password", password);
        params.put("team_id", team.getTeamId());
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .needToken(false)
                .url("https://service.example/api/app/internal/common/login")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int count) {
                SKApplication.getContext().getSharedPreferences("LoginInfo", Context.MODE_PRIVATE).edit()
                        .putString("Account", account)
                        .putString("Password", password)
                        .putInt("Team", team.getTeamId())
                        .apply();

                DataHandler dataHandler = DataHandler.getInstance();
                dataHandler.clearSessionData(true);
                LoginUser loginUser = dataHandler.getUserDataHandler().getLoginUser();
                loginUser.setAccount(account);
                loginUser.setPassword(password);
                loginUser.setToken(data.getString("token"));
                loginUser.setTeam(team);
                loginUser.setLoginStatus(LoginUser.LOGIN_STATUS_LOGINED);

                SettingHelper.setDefaultValue();
                dataHandler.requestData();
                WebSocketManager.getInstance().startConnect(true);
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
