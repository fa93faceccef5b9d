/*
 * Fetches one page of a client's tasks and delivers them to IGetClientTask.Callback along with
 * paging data. TaskParser parses the items one by one in received order, and failures forward the
 * code and message unchanged.
 */
package com.zalnovia.com.main.home.client.detail.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.helper.beanparser.TaskParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetClientTaskService implements IGetClientTask {
    @Override
    public void requestClientTasks(String clientId, final int page, int limit, final Callback callback) {
        JSONObject params = new JSONObject();
        // These are the same three keys that the device and reminder lists send: customer_id, page
        // and limit.
        params.put("customer_id", clientId);
        params.put("page", page);
        params.put("limit", limit);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/k2/customer/taskList")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int count) {
                List<Task> tasks = handleData(data);
                if (null != callback) {
                    // The requested page is echoed back and the server's total count fills the
                    // total slot.
                    callback.onGetClientTasks(tasks, page, count);
                }
            }

            @Override
            public void failure(int code, String error) {
                if (null != callback) {
                    callback.onGetClientTasksFailure(code, error);
                }
            }
        });
    }

    /**
     * Builds one Task per array element in received order. An empty array yields an empty list,
     * which the callback still receives.
     */
    private List<Task> handleData(JSONArray data) {
        List<Task> result = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            JSONObject object = (JSONObject) data.get(i);
            Task task = TaskParser.parseTask(object);
            result.add(task);
        }
        return result;
    }
}
