/*
 * Fetches one page of tasks from the backend and turns the JSON reply into Task objects.
 * requestTasks sends the page and limit through HTTPMgr. On success it reads the total count and
 * the list array, converts each element with TaskParser in handleData, and hands the tasks, the
 * requested page and the count to the callback. On failure it passes the status code and message
 * through unchanged.
 */
package com.zalnovia.com.main.home.task.overtime.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.helper.beanparser.TaskParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetOvertimeTasksService implements IGetOvertimeTasks {

    @Override
    public void requestTasks(final int page, int limit, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("type", 0);
        params.put("page", page);
        params.put("limit", limit);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://backend.example/api/app/internal/task/timeoutList")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {

            @Override
            public void success(JSONObject response, int statusCode) {
                // fastjson's getIntValue yields 0 when "count" is absent, so the caller then sees
                // a total of zero.
                int count = response.getIntValue("count");
                List<Task> tasks = handleData(response.getJSONArray("list"));
                // With a null callback the request is still sent, but its result is dropped.
                if (callback != null) {
                    // page is the value captured from the request, not read from the response, so
                    // the caller can tell which page arrived.
                    callback.onGetTasks(tasks, page, count);
                }
            }

            @Override
            public void failure(int statusCode, String errorMsg) {
                if (callback != null) {
                    callback.onFailure(statusCode, errorMsg);
                }
            }
        });
    }

    /**
     * Each element must be a JSONObject for the cast; an empty array gives an empty list, and
     * order is kept as received.
     */
    private List<Task> handleData(JSONArray taskArray) {
        List<Task> tasks = new ArrayList<>();
        for (int i = 0; i < taskArray.size(); i++) {
            JSONObject taskObj = (JSONObject)taskArray.get(i);
            tasks.add(TaskParser.parseTask(taskObj));
        }
        return tasks;
    }

}
