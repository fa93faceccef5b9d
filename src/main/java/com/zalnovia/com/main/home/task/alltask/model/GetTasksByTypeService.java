/*
 * Builds a paged task query from a type code, an optional template id and a sort field, then posts
 * it through HTTPMgr. On success it turns the reply into Task objects for an
 * IGetTasksByType.Callback. The reply's count becomes the total, and its list array is parsed
 * entry by entry by TaskParser. Failures pass through with their code and message.
 */
package com.zalnovia.com.main.home.task.alltask.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.helper.beanparser.TaskParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetTasksByTypeService implements IGetTasksByType {

    /**
     * Sort field codes, sent as the request's sortType; results always come back in descending
     * order of the chosen field.
     */
    public static final int GET_TASK_SORT_TYPE_CREATE_TIME = 0;
    public static final int GET_TASK_SORT_TYPE_START_TIME = 1;
    public static final int GET_TASK_SORT_TYPE_ACCEPT_TIME = 2;
    public static final int GET_TASK_SORT_TYPE_FINISH_TIME = 3;
    public static final int GET_TASK_SORT_TYPE_EXECUTE_TIME = 4;
    public static final int GET_TASK_SORT_TYPE_UPDATE_TIME = 5;

    /**
     * Task filter codes, sent as strings in the request's type field.
     */
    public static final String GET_TASK_TYPE_ALL = "0";
    public static final String GET_TASK_TYPE_NOT_ASSIGNED = "1";
    public static final String GET_TASK_TYPE_UNFINISHED = "2";
    public static final String GET_TASK_TYPE_FINISHED = "3";
    public static final String GET_TASK_TYPE_FAILED = "4";
    public static final String GET_TASK_TYPE_CANCELLED = "5";

    private static final String LOAD_TASKS_BY_TYPE_API = "https://service.example/api/app/internal/task/listByType";

    @Override
    public void requestTasks(String taskType, String templateId, int sortType, final int page, int numPerPage, final Callback callback) {
        JSONObject object = new JSONObject();
        object.put("type", taskType);
        object.put("sortType", sortType);
        object.put("sortOrder", "descending");
        object.put("page", page);
        object.put("limit", numPerPage);
        // An empty id or the value "-1" leaves templateId out of the request, so the list is not
        // limited to one template.
        if(!TextUtils.isEmpty(templateId) && !templateId.equals("-1")) {
            object.put("templateId", templateId);
        }
        HTTPRequest request = new HTTPRequest.Builder()
                .params(object)
                .url(LOAD_TASKS_BY_TYPE_API).build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int code) {
                // The callback gets the page number that was asked for, not one read from the
                // reply, alongside the server's total count.
                int total = response.getIntValue("count");
                JSONArray array = response.getJSONArray("list");
                List<Task> tasks = handleData(array);
                if(callback != null) {
                    callback.onGetTasks(tasks, page, total);
                }
            }

            @Override
            public void failure(int code, String message) {
                if(callback != null) {
                    callback.onFailure(code, message);
                }
            }
        });
    }

    /**
     * Keeps the reply's order; each element is cast to JSONObject, so every list entry must be an
     * object.
     */
    private List<Task> handleData(JSONArray array) {
        List<Task> tasks = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject dict = (JSONObject) array.get(i);
            Task task = TaskParser.parseTask(dict);
            tasks.add(task);
        }
        return tasks;
    }
}
