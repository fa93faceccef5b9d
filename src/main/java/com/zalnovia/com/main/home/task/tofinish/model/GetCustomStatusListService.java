/*
 * Fetches the custom status list over HTTP with an empty parameter object and turns the returned
 * JSON array into TaskStatus objects sorted by sort. It then puts one fixed status in front and
 * hands the list to the callback. Failures pass the code and message straight through, and with a
 * null callback the result is dropped.
 */
package com.zalnovia.com.main.home.task.tofinish.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.home.task.tofinish.bean.TaskStatus;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GetCustomStatusListService implements IGetCustomStatus {

    @Override
    public void requestStatusList(final Callback callback) {
        JSONObject params = new JSONObject();
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/orderSet/status/list")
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
     * Each array element must be a JSON object, or the cast throws. For elements with sort 2 and
     * sort 1, the list becomes [sort 1, sort 2], and then the fixed entry goes ahead of both,
     * giving three items.
     */
    private List<TaskStatus> handleData(JSONArray data) {
        List<TaskStatus> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            JSONObject object = (JSONObject) data.get(i);
            TaskStatus status = JSONObject.toJavaObject(object, TaskStatus.class);
            list.add(status);
        }
        Collections.sort(list);

        // The "to be accepted" status always comes first
        TaskStatus status = new TaskStatus();
        status.setStatusId("3");
        status.setTitle("待接受");

        list.add(0, status);

        return list;
    }
}
