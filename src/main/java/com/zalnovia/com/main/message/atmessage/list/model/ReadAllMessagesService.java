/*
 * Marks all messages of one type read by posting the type to the server, then reports the outcome
 * to an optional callback.
 */
package com.zalnovia.com.main.message.atmessage.list.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class ReadAllMessagesService implements IReadAllMessages {
    @Override
    public void readAllMessages(int type, final Callback callback) {
        JSONObject parameters = new JSONObject();
        parameters.put("msgType", type);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(parameters)
                .url("https://service.example/api/app/internal/user/readAllMsg")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int code) {
                if (callback != null) {
                    callback.onReadMessagesSuccess();
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onReadMessagesFailure(code, message);
                }
            }
        });
    }
}
