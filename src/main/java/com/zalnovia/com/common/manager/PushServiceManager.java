package com.zalnovia.com.common.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

/**
 * PushServiceManager
 * Class Func: 推送注册; keeps the device token the push SDK registered (Xiaomi's regId) and sends it
 * to the server once a user is signed in, so the server can push to this device.
 */
public class PushServiceManager {

    // 推送平台: 小米
    public static final int PUSH_PLATFORM_XIAOMI = 3;

    private String mDeviceToken;
    /**
     * Stays 0 until a token arrives. Since sending needs a token, the value sent is always
     * PUSH_PLATFORM_XIAOMI.
     */
    private int mPlatform;

    public static PushServiceManager getInstance() {
        return PushServiceManagerSingleInstance.instance;
    }

    private static class PushServiceManagerSingleInstance {
        private static final PushServiceManager instance = new PushServiceManager();
    }

    public void onGetMiRegId(String regId) {
        // An empty regId is ignored and any earlier token is kept.
        if (TextUtils.isEmpty(regId)) {
            return;
        }
        mDeviceToken = regId;
        mPlatform = PUSH_PLATFORM_XIAOMI;
        // Sends now if already signed in; otherwise it waits for the post-sign-in call.
        onUpdateDeviceToken();
    }

    /**
     * Sends the token when both a token and a signed-in user are there; called again after sign-in
     * (user info loaded) and whenever the SDK hands over a token.
     */
    public void onUpdateDeviceToken() {
        LoginUser loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser();
        // Needs only signed-in status, not loaded user detail.
        if (TextUtils.isEmpty(mDeviceToken) || loginUser == null
                || loginUser.getLoginStatus() != LoginUser.LOGIN_STATUS_LOGINED) {
            return;
        }
        JSONObject params = new JSONObject();
        params.put("token", mDeviceToken);
        params.put("platform", mPlatform);
        // Sent with every token update, so calling this again also refreshes that flag on the
        // server.
        params.put("isReceivePushGrab", loginUser.isReceivePushGrab());
        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                .params(params)
                .url("https://api.service.example/api/app/internal/user/setDevice")
                .build(), new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int count) {

            }

            @Override
            public void failure(int code, String msg) {

            }
        });
    }
}
