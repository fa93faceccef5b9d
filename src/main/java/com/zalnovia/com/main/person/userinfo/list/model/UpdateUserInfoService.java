/*
 * Implements the profile-update contract by posting a one-field JSON body to a server endpoint
 * through HTTPMgr. Each method builds its own parameter object and request, then wraps the
 * caller's Callback in an HTTPCallback that forwards the outcome. The response body is ignored:
 * any success reply becomes onUpdateUserInfoSuccess, and the code and message of a failure are
 * passed through unchanged. The class holds no state, so the two calls can be made in any order.
 */
package com.zalnovia.com.main.person.userinfo.list.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class UpdateUserInfoService implements IUpdateUserInfo {

    public UpdateUserInfoService() {

    }

    @Override
    public void updateAvatar(final String avatar, final Callback callback) {
        // The JSON key is the field name the endpoint reads, so the avatar value is sent as
        // {"avatar": value}.
        JSONObject params = new JSONObject();
        params.put("avatar", avatar);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/user/setAvatar")
                .build();

        // Callback may be null, so callers can fire and forget; the checks skip the notification
        // but still send the request.
        HTTPCallback<JSONObject> httpCallback = new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int code) {
                if (callback != null) {
                    callback.onUpdateUserInfoSuccess();
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onUpdateUserInfoFailure(code, message);
                }
            }
        };
        // The request is handed off here and results arrive later through httpCallback; this
        // method returns before the server replies.
        HTTPMgr.sendRequest(request, httpCallback);
    }

    @Override
    public void updateName(final String name, final Callback callback) {
        // Same flow as updateAvatar, with only the key and endpoint changed.
        JSONObject params = new JSONObject();
        params.put("name", name);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/user/setName")
                .build();

        HTTPCallback<JSONObject> httpCallback = new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int code) {
                if (callback != null) {
                    callback.onUpdateUserInfoSuccess();
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onUpdateUserInfoFailure(code, message);
                }
            }
        };
        HTTPMgr.sendRequest(request, httpCallback);
    }
}
