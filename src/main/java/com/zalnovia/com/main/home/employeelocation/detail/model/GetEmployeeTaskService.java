/*
 * Fetches one page of an employee's tasks of a given type from a remote endpoint and reports it
 * through IGetEmployeeTask.Callback. requestTasks packs the arguments into a JSON body and sends
 * it with HTTPMgr. The success handler reads the counts and the list, and handleData turns each
 * list element into a Task with TaskParser.
 */
package com.zalnovia.com.main.home.employeelocation.detail.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.helper.beanparser.TaskParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetEmployeeTaskService implements IGetEmployeeTask {

    @Override
    public void requestTasks(final int userId, final int type, final int page, int limit, final Callback callback) {

        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("type", type);
        params.put("page", page);
        params.put("limit", limit);

        String url = "https://service.example/api/app/internal/task/myTaskList";
        // The page passed back on success is the requested page captured here, not a value read
        // from the response.
        HTTPMgr.sendRequest(new HTTPRequest.Builder().params(params).url(url).build(), new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject bean, int resultCode) {

                int count = bean.getIntValue("count");
                int uncompleteNumber = bean.getIntValue("count1");
                int completeNumber = bean.getIntValue("count2");
                int laterNumber = bean.getIntValue("count3");
                List<Task> tasks = handleData(bean.getJSONArray("list"));

                // With a null callback, both success and failure results are silently dropped.
                if (callback != null) {
                    callback.onGetEmployeeTasks(tasks, page, count, uncompleteNumber, completeNumber, laterNumber);
                }
            }

            @Override
            public void failure(int resultCode, String errorMsg) {
                if (callback != null) {
                    callback.onGetEmployeeTasksFailure(resultCode, errorMsg);
                }
            }
        });
    }

    /**
     * Keeps the order of the response array, and an empty array yields an empty list. Each element
     * is cast to JSONObject, so a non-object element would throw ClassCastException.
     */
    private List<Task> handleData(JSONArray array) {

        List<Task> tasks = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject jsonObject = (JSONObject) array.get(i);
            tasks.add(TaskParser.parseTask(jsonObject));
        }
        return tasks;
    }
}
