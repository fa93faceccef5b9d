/*
 * Fetches the task status overview over HTTP with an empty parameter object. It converts each
 * returned JSON object into a TaskStatus, except one whose status_id is "2", and delivers the list
 * in server order to the callback, which may be null. Failures forward the result code and message
 * unchanged.
 */
package com.zalnovia.com.main.home.task.tofinish.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.home.task.tofinish.bean.TaskStatus;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetTaskStatusNumberService implements IGetTaskStatusNumber {

    @Override
    public void requestStatusList(final Callback callback) {
        JSONObject params = new JSONObject();
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/task/status/overview")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int count) {
                List<TaskStatus> statusList = handleData(data);

                if (callback != null) {
                    callback.onGetStatusList(statusList);
                }
            }

            @Override
            public void failure(int resultCode, String resultMsg) {
                if (callback != null) {
                    callback.onGetStatusListFailure(resultCode, resultMsg);
                }
            }
        });
    }

    /**
     * No sorting is done here and no fixed entry is added, unlike the custom status list, so the
     * result keeps the server's order.
     */
    private List<TaskStatus> handleData(JSONArray data) {
        List<TaskStatus> list = new ArrayList<>();

        // Status "2" is left out of the overview
        for (int i = 0; i < data.size(); i++) {
            JSONObject object = (JSONObject) data.get(i);
            // Filtering on the raw JSON skips converting entries that would be dropped anyway.
            // Every element is expected to carry a status_id key.
            if (!object.getString("status_id").equals("2")) {
                TaskStatus status = JSONObject.toJavaObject(object, TaskStatus.class);
                list.add(status);
            }
        }

        return list;
    }

}
