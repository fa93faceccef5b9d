/*
 * Turns a ClientLog into a JSON request and posts it over HTTP, passing the result to the caller's
 * callback. The body holds the client id, the log type and a content object with an image list,
 * optional text and an optional location.
 */
package com.zalnovia.com.main.home.client.log.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.main.home.client.detail.bean.ClientLog;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class WriteClientLogService implements IWriteClientLog {
    @Override
    public void commitLog(ClientLog clientLog, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("customer_id",clientLog.getClient().getClientId());
        params.put("type",clientLog.getType());
        JSONObject content = new JSONObject();
        // The images list is put into content before it is filled, so the entries added below
        // still appear, and an empty list is sent when there are no photos.
        List images = new ArrayList();
        content.put("images",images);

        if (clientLog.getPhotos() != null && clientLog.getPhotos().size() > 0){
            for (Photo item : clientLog.getPhotos()) {
                JSONObject image = new JSONObject();
                // Sends the full image URL, which the presenter replaces with the uploaded URL
                // before calling this method for local photos.
                image.put("url",item.getFullImageUrl());
                images.add(image);
            }
        }

        if (!TextUtils.isEmpty(clientLog.getTextContent())){
            content.put("text",clientLog.getTextContent());
        }

        // Location is included only when set, and the address string is sent alongside it even if
        // null.
        if (clientLog.getLocation() != null){
            JSONObject location = new JSONObject();
            location.put("lat",clientLog.getLocation().getLatitude());
            location.put("lng",clientLog.getLocation().getLongitude());
            location.put("addr",clientLog.getAddress());
            content.put("location",location);
        }
        params.put("content",content);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example:7101/app/internal/customer/addLog")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject jsonObject, int i) {
                // A null callback is allowed, and the result is then dropped.
                if (callback != null) callback.onCommitLogSuccess();
            }

            @Override
            public void failure(int i, String s) {
                if (callback != null) callback.onCommitLogFailure(i,s);
            }
        });
    }
}
