/*
 * Fetches the first page of to-do tasks from the server and turns the reply into Task objects plus
 * four totals. requestToDoTasks builds a JSON parameter object with the type, page and limit, and
 * adds the sort keys only for a non-negative sortType. It then sends the request through HTTPMgr.
 * On success the "list" array goes through handleData and TaskParser, and count0 to count3 become
 * the totals array. A failure passes its code and message straight to the callback, and a null
 * callback is silently skipped.
 */
package com.zalnovia.com.main.home.task.todo.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.helper.beanparser.TaskParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetToDoTasksService implements IGetToDoTasks {
    @Override
    public void requestToDoTasks(int type, int sortType, String sortOrder, int pageNum, int pageSize, final Callback callback) {
        JSONObject param = new JSONObject();
        param.put("type", type);
        param.put("page", pageNum);
        param.put("limit", pageSize);
        // A negative sortType, such as the presenter's distance sort of -1, leaves out both sort
        // keys. A non-negative one with a null or empty order string gets "descending".
        if (sortType >= 0) {
            param.put("sortType", sortType);
            if (sortOrder != null && sortOrder.length() > 0) {
                param.put("sortOrder", sortOrder);
            }
            else {
                param.put("sortOrder", "descending");
            }
        }

        HTTPRequest request = new HTTPRequest.Builder().url("https://service.example/api/app/internal/task/inHand")
                .params(param)
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int errorCode) {
                JSONArray tasks = data.getJSONArray("list");

                // fastjson's getIntValue yields 0 for a missing key, so an absent count arrives as
                // 0. Index i of the array holds the value of "count" + i.
                int[] totalNumbers = {data.getIntValue("count0"), data.getIntValue("count1"),
                        data.getIntValue("count2"), data.getIntValue("count3")};

                List<Task> result = handleData(tasks);
                if (callback != null) {
                    callback.onGetTasks(result, totalNumbers);
                }
            }

            @Override
            public void failure(int errorCode, String msg) {
                if (callback != null) {
                    callback.onFailure(errorCode, msg);
                }
            }
        });
    }

    private List<Task> handleData(JSONArray data) {
        List<Task> tasks = new ArrayList<>();
        // Server order is kept, and an empty array gives an empty list. Each element is cast to
        // JSONObject before parsing.
        for (int i=0; i<data.size(); i++) {
            JSONObject obj = (JSONObject) data.get(i);
            Task task = TaskParser.parseTask(obj);
            tasks.add(task);
        }
        return tasks;
    }
}
