/*
 * Sends a task's id and time as JSON parameters in a request to the server and passes the outcome
 * to an optional callback.
 */
package com.zalnovia.com.main.home.task.detail.updatetime.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class UpdateTaskTimeService implements IUpdateTaskTime {
    @Override
    public void updateTaskTime(Task task, Callback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("task_id", task.getTaskId());
        jsonObject.put("task_time", task.getTaskTime());
        HTTPMgr.sendRequest(
                new HTTPRequest.Builder()
                        .params(jsonObject)
                        .url("https://service.example/api/app/internal/task/modifyTime")
                        .build(),
                new HTTPCallback<JSONObject>() {
                    @Override
                    public void success(JSONObject result, int code) {
                        // The broadcast goes out before the caller hears of success, and is sent
                        // even when callback is null, so other listeners learn of the change
                        // either way.
                        BroadcastSender.sendUpdateTaskTimeBroadcast();
                        // A null callback is allowed; the result is then dropped, apart from the
                        // success broadcast.
                        if (callback != null) {
                            callback.onUpdateTaskTimeSuccess();
                        }
                    }

                    @Override
                    public void failure(int code, String message) {
                        // On failure no broadcast is sent, and the code and message are passed on
                        // unchanged.
                        if (callback != null) {
                            callback.onUpdateTaskTimeFailure(code, message);
                        }
                    }
                }
        );
    }
}
