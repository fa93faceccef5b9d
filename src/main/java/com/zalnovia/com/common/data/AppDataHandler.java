package com.zalnovia.com.common.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.BuildConfig;
import com.zalnovia.com.common.application.SKApplication;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.UUID;

/**
 * Holds app-wide data that outlives a login: the install's UUID (the WebSocket's user id) and the
 * version check.
 */
public class AppDataHandler {

    private String mUUID;

    public interface Callback {
        void onGetNewVersion(String message, String downloadUrl, boolean forceUpdate);

        void isTheLatestVersion();
    }

    /**
     * Made once per install and kept in "AppData"/"UUID".
     */
    public String getUUID() {
        // Read from the preferences once, then served from memory.
        if (mUUID == null) {
            SharedPreferences sp = SKApplication.getContext().getSharedPreferences("AppData", Context.MODE_PRIVATE);
            mUUID = sp.getString("UUID", null);
            if (mUUID == null) {
                // The dashes are removed, leaving 32 hex characters out of the 36-character form.
                mUUID = UUID.randomUUID().toString().replace("-", "");
                // apply writes in the background. mUUID already holds the value for later calls.
                sp.edit().putString("UUID", mUUID).apply();
            }
        }
        return mUUID;
    }

    /**
     * Asks the server for the newest Android release; a version code above this build's is a new
     * version. Failures are taken as "latest".
     */
    public void checkNewVersion(Context context, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("platform", "android");
        params.put("versionCode", BuildConfig.VERSION_CODE);
        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                        .url("https://service.example/api/app/internal/common/version")
                        .params(params)
                        .needToken(false)
                        .post(false)
                        .build(),
                new HTTPCallback<JSONObject>() {
                    @Override
                    public void success(JSONObject data, int count) {
                        // Example: server 42 against build 41 is a new version, while equal codes
                        // count as latest. A missing versionCode reads as 0, which also counts as
                        // latest.
                        if (data.getIntValue("versionCode") > BuildConfig.VERSION_CODE) {
                            callback.onGetNewVersion(data.getString("message"), data.getString("downloadUrl"),
                                    data.getBooleanValue("forceUpdate"));
                        } else {
                            callback.isTheLatestVersion();
                        }
                    }

                    @Override
                    public void failure(int code, String msg) {
                        // A failed check never blocks start-up. It is reported as up to date.
                        callback.isTheLatestVersion();
                    }
                });
    }
}
