/*
 * Turns a TaskLog into a JSON request body and posts it to the add-log endpoint through HTTPMgr,
 * then passes the outcome to the caller's callback. The top level holds the order id, task id and
 * log type. A nested content object holds the mentioned users, the images, the optional text and
 * the optional location. Photos are sent by their full image URL, which the presenter replaces
 * with the uploaded file's URL before it calls this method.
 */
package com.zalnovia.com.main.home.task.detail.log.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class WriteTaskLogService implements IWriteTaskLog {
    @Override
    public void commitLog(TaskLog log, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("order_id", log.getTask().getOrderId());
        params.put("task_id", log.getTask().getTaskId());
        params.put("type", log.getType());
        JSONObject content = new JSONObject();
        // toUser and images are always present in content, as empty arrays when the log has none.
        List<JSONObject> atUserList = new ArrayList<>();
        content.put("toUser", atUserList);
        if (log.getAtUsers() != null && log.getAtUsers().size() > 0) {
            for (User user : log.getAtUsers()) {
                JSONObject userInfo = new JSONObject();
                userInfo.put("user_id", user.getUserId());
                userInfo.put("user_name", user.getName());
                atUserList.add(userInfo);
            }
        }
        List<JSONObject> photoList = new ArrayList<>();
        content.put("images", photoList);
        if (log.getPhotos() != null && log.getPhotos().size() > 0) {
            for (Photo photo : log.getPhotos()) {
                JSONObject photoInfo = new JSONObject();
                // Only the full image URL is sent; the preview URL stays on the device.
                photoInfo.put("url", photo.getFullImageUrl());
                photoList.add(photoInfo);
            }
        }
        // The text key is left out entirely when the text is null or empty.
        if (!TextUtils.isEmpty(log.getTextContent())) {
            content.put("text", log.getTextContent());
        }
        if (log.getLocation() != null) {
            JSONObject location = new JSONObject();
            location.put("lat", log.getLocation().getLatitude());
            location.put("lng", log.getLocation().getLongitude());
            // The address is stored next to the coordinates and is written even when it is null.
            location.put("addr", log.getAddress());
            content.put("location", location);
        }
        params.put("content", content);

        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/order/addLog")
                .build(), new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject result, int statusCode) {
                // A null callback is allowed, and the result is then dropped.
                if (callback != null) {
                    callback.onCommitLogSuccess();
                }
            }

            @Override
            public void failure(int errorCode, String message) {
                if (callback != null) {
                    callback.onCommitLogFailure(errorCode, message);
                }
            }
        });
    }
}
