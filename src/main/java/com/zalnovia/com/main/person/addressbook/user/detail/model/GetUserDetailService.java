/*
 * Fetches one user's details over HTTP. requestUserDetail sends the id as "user_id" in a JSON body
 * to a fixed URL. On success it parses the response into a User and passes it to the callback. On
 * failure it forwards the error code and message. A null callback is allowed; the result is then
 * dropped.
 */
package com.zalnovia.com.main.person.addressbook.user.detail.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.helper.beanparser.UserParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetUserDetailService implements IGetUserDetail {

    @Override
    public void requestUserDetail(int userId, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/team/empInfo")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject object, int statusCode) {
                // Parsing runs before the null check, so the response is parsed even when no
                // callback was given.
                User user = UserParser.parseUser(object);
                if (callback != null) {
                    callback.onGetUserDetail(user);
                }
            }

            @Override
            public void failure(int errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onGetUserDetailFailure(errorCode, errorMessage);
                }
            }
        });
    }
}
