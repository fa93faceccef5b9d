/*
 * Marks one message read by sending its id to the server, then reports success or failure to an
 * optional callback.
 */
package com.zalnovia.com.main.message.atmessage.list.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class ReadMessageService implements IReadMessage {
    @Override
    public void readMessage(int messageId, final Callback callback) {
        // The endpoint takes a list under msgIdList, so the single id is wrapped in a one-element
        // list: id 42 is sent as [42].
        List<Integer> ids = new ArrayList<>();
        ids.add(messageId);

        JSONObject parameters = new JSONObject();
        parameters.put("msgIdList", ids);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(parameters)
                .url("https://service.example/api/app/internal/user/readTargetMsg")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int code) {
                if (callback != null) {
                    callback.onReadMessageSuccess();
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onReadMessageFailure(code, message);
                }
            }
        });
    }
}
