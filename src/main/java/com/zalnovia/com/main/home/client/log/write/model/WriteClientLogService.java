/*
 * Turns a ClientLog into a JSON request body, posts it through HTTPMgr, and passes the outcome to
 * the caller's optional Callback. The body holds the client id, the log type, an optional status
 * id, and a content object with image URLs, optional text and an optional location.
 */
package com.zalnovia.com.main.home.client.log.write.model;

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
        // getClient() must be non-null here or this line throws; the presenter's validate step
        // checks it before any call reaches this service.
        params.put("customer_id", clientLog.getClient().getClientId());
        params.put("type", clientLog.getType());

        JSONObject contentObj = new JSONObject();
        // The images array is always sent, empty when there are no photos. The list is stored by
        // reference, so photos added to it below still appear in contentObj.
        List<JSONObject> imageList = new ArrayList<>();
        contentObj.put("images", imageList);
        if (clientLog.getPhotos() != null && clientLog.getPhotos().size() > 0) {
            for (Photo photo : clientLog.getPhotos()) {
                JSONObject photoObj = new JSONObject();
                // Sends the full image URL. After the presenter's upload step, this holds the
                // uploaded file's URL rather than a local path.
                photoObj.put("url", photo.getFullImageUrl());
                imageList.add(photoObj);
            }
        }
        // Text is omitted entirely when it is null or empty.
        if (!TextUtils.isEmpty(clientLog.getTextContent())) {
            contentObj.put("text", clientLog.getTextContent());
        }
        if (clientLog.getLocation() != null) {
            JSONObject locationObj = new JSONObject();
            locationObj.put("lat", clientLog.getLocation().getLatitude());
            locationObj.put("lng", clientLog.getLocation().getLongitude());
            // The address comes from the log itself, not from the Location object, and it may be
            // null.
            locationObj.put("addr", clientLog.getAddress());
            contentObj.put("location", locationObj);
        }

        if (clientLog.getClient().getStatus() != null) {
            params.put("statusId", clientLog.getClient().getStatus().getStatusId());
        }

        params.put("content", contentObj);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://crm-service.example/api/app/internal/customer/addLog")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject result, int code) {
                // The callback is optional; with null, the result is dropped.
                if (callback != null) {
                    callback.onCommitLogSuccess();
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onCommitLogFailure(code, message);
                }
            }
        });
    }

}
