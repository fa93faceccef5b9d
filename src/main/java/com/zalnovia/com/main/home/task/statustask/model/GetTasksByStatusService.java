/*
 * Fetches one page of tasks with a given status from the server and turns the response into Task
 * objects. requestTasks sends type, page and limit as JSON params through HTTPMgr. On success it
 * reads the total count and the list array, parses each element with TaskParser, and passes the
 * tasks, the requested page and the count to the caller's callback. On failure it forwards the
 * error code and message.
 */
package com.zalnovia.com.main.home.task.statustask.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.helper.beanparser.TaskParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetTasksByStatusService implements IGetTasksByStatus {
    @Override
    public void requestTasks(String status, int page, int numberPerPage, Callback callback) {
        JSONObject params = new JSONObject();
        params.put("type", status);
        params.put("page", page);
        params.put("limit", numberPerPage);
        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                .params(params)
                .url("https://tasks.example/api/app/internal/task/listByStatus")
                .build(), new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int errorCode) {
                // count is passed on unchanged, and the presenter compares it with its accumulated
                // row count to tell whether all rows are loaded.
                int count = data.getIntValue("count");
                JSONArray tasksJsonArray = data.getJSONArray("list");
                List<Task> tasks = handleData(tasksJsonArray);
                // A null callback is allowed; the response is then parsed and dropped.
                if (callback != null) {
                    callback.onGetTasks(tasks, page, count);
                }
            }

            @Override
            public void failure(int errorCode, String message) {
                if (callback != null) {
                    callback.onFailure(errorCode, message);
                }
            }
        });
    }

    private List<Task> handleData(JSONArray jsonArray) {
        List<Task> tasks = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            Task task = TaskParser.parseTask((JSONObject) jsonArray.get(i));
            tasks.add(task);
        }
        return tasks;
    }
}
