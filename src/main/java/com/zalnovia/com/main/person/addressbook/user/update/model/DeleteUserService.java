/*
 * Deletes a user by posting only its id to the deleteEmp endpoint, then reports the outcome to the
 * given callback. The response body is ignored, so any call the HTTP layer reports as a success
 * counts as a deleted user.
 */
package com.zalnovia.com.main.person.addressbook.user.update.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class DeleteUserService implements IDeleteUser {

    @Override
    public void deleteUser(final User user, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("user_id", user.getUserId());

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/team/deleteEmp")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {

            @Override
            public void success(JSONObject response, int statusCode) {
                // A null callback is allowed, and the result is then dropped.
                if (callback != null) {
                    callback.onDeleteUserSuccess();
                }
            }

            @Override
            public void failure(int statusCode, String msg) {
                if (callback != null) {
                    // The status code and message are passed through unchanged for the view to
                    // display.
                    callback.onDeleteUserFailure(statusCode, msg);
                }
            }
        });
    }
}
