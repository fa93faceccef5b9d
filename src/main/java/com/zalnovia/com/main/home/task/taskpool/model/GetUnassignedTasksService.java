/*
 * Fetches one page of unassigned tasks from the server and hands them to a callback, together with
 * four counts read from the response. Request parameters come from the arguments, and the sort
 * fields are sent only for a non-negative sort type. Every parsed task gets the same status before
 * it is delivered. Both the result path and the failure path skip a null callback.
 */
package com.zalnovia.com.main.home.task.taskpool.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.helper.beanparser.TaskParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetUnassignedTasksService implements IGetUnassignedTasks {

    @Override
    public void requestUnassignedTasks(int type, int sortType, String sortOrder, int page, int limit, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("type", type);
        params.put("page", page);
        params.put("limit", limit);

        // A negative sortType, such as the distance sort, sends neither sortType nor sortOrder.
        // Otherwise a null or empty order falls back to descending.
        if (sortType >= 0) {
            params.put("sortType", sortType);
            if (sortOrder == null || sortOrder.length() <= 0) {
                sortOrder = "descending";
            }
            params.put("sortOrder", sortOrder);
        }

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/task/unassignedList")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int code) {
                JSONArray array = data.getJSONArray("list");

                // The counts are kept in key order count0 to count3. getIntValue yields 0 for a
                // missing key, so an absent count arrives as zero instead of failing.
                int[] statistics = new int[] {
                        data.getIntValue("count0"),
                        data.getIntValue("count1"),
                        data.getIntValue("count2"),
                        data.getIntValue("count3"),
                };

                List<Task> tasks = handleData(array);
                if (callback != null) {
                    callback.onGetTasks(tasks, statistics);
                }
            }

            @Override
            public void failure(int errorCode, String errMsg) {
                if (callback != null) {
                    callback.onFailure(errorCode, errMsg);
                }
            }
        });
    }

    private List<Task> handleData(JSONArray array) {
        List<Task> tasks = new ArrayList<>();

        for (int i = 0; i < array.size(); i++) {
            JSONObject object = (JSONObject) array.get(i);
            Task task = TaskParser.parseTask(object);

            // Status is overwritten locally with code 2 and a fixed label for every task, whatever
            // the server sent.
            task.setStatus("2");
            task.setStatusDesc("待抢单");

            tasks.add(task);
        }

        return tasks;
    }
}
