/*
 * Holds the logged-in user's session record and fills it from the user base-info request.
 * requestUserInfo reads the role, team and user objects from the reply and writes them into the
 * LoginUser held by the DataHandler singleton. It then sends a broadcast, starts location
 * uploading, refreshes the push token and finally calls the optional Callback. The work status is
 * resolved through TeamDataHandler, so if statuses are not loaded yet an ID-only placeholder is
 * stored until requestWorkStatusList replaces it.
 */
package com.zalnovia.com.common.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zalnovia.com.common.application.SKApplication;
import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.common.manager.LocationUploader;
import com.zalnovia.com.common.manager.PushServiceManager;
import com.zalnovia.com.helper.PermissionHelper;
import com.zalnovia.com.helper.SettingHelper;
import com.zalnovia.com.helper.beanparser.UserParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class UserDataHandler {
    /**
     * Starts as an empty LoginUser so getLoginUser returns non-null until setLoginUser is given
     * null.
     */
    private LoginUser mLoginUser = new LoginUser();

    public LoginUser getLoginUser() {
        return mLoginUser;
    }

    public void setLoginUser(LoginUser loginUser) {
        mLoginUser = loginUser;
    }

    public void clearSession() {
        // Needed because setLoginUser accepts null.
        if (mLoginUser != null) {
            mLoginUser.clearSession();
        }
    }

    public void requestUserInfo(final Callback callback) {
        // Sent as a non-POST request carrying the session token.
        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                .url("https://api.service.example/api/app/internal/user/baseInfo")
                .needToken(true)
                .post(false)
                .build(), new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject result, int statusCode) {
                LoginUser loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser();
                Role role = JSONObject.toJavaObject(result.getJSONObject("rInfo"), Role.class);
                Team team = JSONObject.toJavaObject(result.getJSONObject("tInfo"), Team.class);
                // A fresh list is built so that adding 5 never changes the parsed team's list; for
                // example, [1, 3] becomes [1, 3, 5], null becomes [5], and [5] becomes [5, 5].
                List<Integer> activeModules = new ArrayList<>();
                if (team.getActiveModules() != null) {
                    activeModules.addAll(team.getActiveModules());
                }
                // module 5 is always enabled
                activeModules.add(5);
                team.setActiveModules(activeModules);

                JSONObject jUserInfo = result.getJSONObject("uInfo");
                int jobStatusId = jUserInfo.getIntValue("job_status_id");
                User user = UserParser.parseUser(jUserInfo);
                user.setRole(role);
                // The role ID and name from uInfo overwrite those parsed from rInfo.
                user.getRole().setRoleId(jUserInfo.getIntValue("role_id"));
                user.getRole().setName(jUserInfo.getString("role_name"));
                user.setWorkStatus(DataHandler.getInstance().getTeamDataHandler().getWorkStatus(jobStatusId));
                JSONObject lastDevice = jUserInfo.getJSONObject("last_device");
                String wxOpenId = jUserInfo.getString("app_wx_openid");
                String wxName = jUserInfo.getString("app_wx_username");
                String wxAvatar = jUserInfo.getString("app_wx_avatar");
                // getDouble gives null when the key is absent, and in that case the stored
                // withdrawal rate is left unchanged.
                Double withdrawalRate = result.getDouble("workerWDRate");
                boolean isIncomingService = jUserInfo.getBooleanValue("is_incoming_service");

                loginUser.setGetUserDetail(true);
                loginUser.setUser(user);
                loginUser.setTeam(team);
                loginUser.setWXOpenId(wxOpenId);
                loginUser.setWXUserName(wxName);
                loginUser.setWXUserAvatar(wxAvatar);
                if (withdrawalRate != null) {
                    loginUser.setWithdrawalRate(withdrawalRate);
                }
                loginUser.setCustomerService(isIncomingService);
                // Defaults to true and is read from the last device only when its token is
                // non-empty, its platform is 1 to 6 and the key is present; platform 7, for
                // example, keeps true.
                boolean isReceivePushGrab = true;
                if (lastDevice != null) {
                    String token = lastDevice.getString("token");
                    int platform = lastDevice.getIntValue("platform");
                    if (!TextUtils.isEmpty(token) && platform >= 1 && platform <= 6 && lastDevice.containsKey("isReceivePushGrab")) {
                        isReceivePushGrab = lastDevice.getBooleanValue("isReceivePushGrab");
                    }
                }
                loginUser.setReceivePushGrab(isReceivePushGrab);
                // The call notice is enabled only when the user is an incoming-service user and
                // the incoming-call permission is granted.
                SettingHelper.setCallNotice(isIncomingService && PermissionHelper.hasIncomingCallPermission());

                if (!TextUtils.isEmpty(team.getLogoUrl())) {
                    Glide.with(SKApplication.getContext())
                            .load(team.getLogoUrl());
                }

                // Runs only after every LoginUser field is set, so receivers and the location and
                // push steps see the complete user.
                BroadcastSender.sendGetUserInfoBroadcast();
                LocationUploader.getInstance().startLocation();
                PushServiceManager.getInstance().onUpdateDeviceToken();

                if (callback != null) {
                    callback.onGetUserInfo();
                }
            }

            @Override
            public void failure(int code, String message) {

            }
        });
    }

    /**
     * Optional completion hook for requestUserInfo, called only on success and after the
     * broadcast.
     */
    public interface Callback {
        void onGetUserInfo();
    }
}
