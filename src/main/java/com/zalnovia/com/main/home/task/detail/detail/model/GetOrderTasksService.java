/*
 * Fetches the tasks of one order and maps each reply element to a Task, then collects the user
 * names from its handler array into a single display string. The list, in reply order, goes to the
 * callback; failures pass the code and message through.
 */
package com.zalnovia.com.main.home.task.detail.detail.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetOrderTasksService implements IGetOrderTasks {

    @Override
    public void requestOrderTasks(String orderId, final Callback callback) {
        /*
        order_id
         */
        JSONObject params = new JSONObject();

        params.put("order_id", orderId);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.service.example/api/app/internal/order/taskList")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray jsonArray, int code) {
                List<Task> tasks = handleData(jsonArray);
                if (callback != null) {
                    callback.onGetOrderTasks(tasks);
                }
            }

            @Override
            public void failure(int code, String errorInfo) {
                if (callback != null) {
                    callback.onGetOrderTasksFailure(code, errorInfo);
                }
            }
        });
    }

    private List<Task> handleData(JSONArray jsonArray) {
        List<Task> list = new ArrayList<>();
        // An empty reply array yields an empty task list.
        for (int i = 0;i < jsonArray.size();i++) {
            JSONObject object = (JSONObject)jsonArray.get(i);
            Task task = JSONObject.toJavaObject(object, Task.class);
            list.add(task);

            // Names keep the order of the handler array; an entry without user_name adds null.
            List<String> handlerNames = new ArrayList<>();
            // A task without "handlerArr" makes this null and no handler names are added.
            JSONArray handlerArray = object.getJSONArray("handlerArr");
            for (int j = 0;handlerArray != null && j < handlerArray.size();j++) {
                JSONObject handlerObject = (JSONObject)handlerArray.get(j);
                handlerNames.add(handlerObject.getString("user_name"));
            }

            // The string uses Java's list format: two handlers A and B give "[A, B]", and no
            // handlers give "[]".
            task.setHandlerNames(handlerNames.toString());
        }

        return list;
    }
}
