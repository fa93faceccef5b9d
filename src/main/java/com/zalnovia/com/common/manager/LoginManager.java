package com.zalnovia.com.common.manager;

import android.content.Context;

import com.zalnovia.com.common.application.SKApplication;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.network.WebSocketManager;

/**
 * LoginManager
 * Class Func: 退出登录; closes the live connection, drops the session data and forgets the saved
 * password and team, so the enter page does not sign in again by itself. The account is kept for
 * the login screen.
 */
public class LoginManager {

    public static LoginManager getInstance() {
        return LoginManagerSingleInstance.instance;
    }

    private static class LoginManagerSingleInstance {
        private static final LoginManager instance = new LoginManager();
    }

    public void logout() {
        // The heartbeat stops first, so no beat reaches WebSocketManager.send, which would
        // reconnect.
        HeartBeatManager.getInstance().stopHeartBeat();
        WebSocketManager.getInstance().stopConnect();
        DataHandler.getInstance().clearSessionData(true);
        // apply() writes asynchronously. The account entry stays for the login screen.
        SKApplication.getContext().getSharedPreferences("LoginInfo", Context.MODE_PRIVATE).edit()
                .remove("Password")
                .remove("Team")
                .apply();
    }
}
