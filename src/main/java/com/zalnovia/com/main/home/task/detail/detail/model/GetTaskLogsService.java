/*
 * Fetches one page of a task's log entries from the server and turns the reply into TaskLog
 * objects. requestTaskLogs puts the order id, task id, page and limit into a JSON body and sends
 * it through HTTPMgr. On success the reply array goes through handleData, which hands each element
 * to TaskParser.parseLog. The resulting list reaches the caller's callback, or on failure the
 * error code and message do. A null callback lets the request run with its outcome unreported.
 */
package com.zalnovia.com.main.home.task.detail.detail.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.beanparser.TaskParser;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetTaskLogsService implements IGetTaskLogs {

    public GetTaskLogsService() {
    }

    @Override
    public void requestTaskLogs(final String orderId, String taskId, int page, int limit, final Callback callback) {

        JSONObject jsonParams = new JSONObject();
        jsonParams.put("order_id", orderId);
        jsonParams.put("task_id", taskId);
        // The "type" field is always sent as 0, while page and limit are passed through unchanged
        // with no range check.
        jsonParams.put("type", 0);
        jsonParams.put("page", page);
        jsonParams.put("limit", limit);
        HTTPRequest request = new HTTPRequest.Builder()
                .params(jsonParams)
                .url("https://server.example/api/app/internal/order/logList")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>()  {
            @Override
            public void success(JSONArray requestVO, int count) {
                // Parsing happens before the callback null check, so the list is built even when
                // no one receives it.
                List<TaskLog> logList = handleData(requestVO);
                if (callback != null) {
                    callback.onGetTaskLogs(logList);
                }
            }

            @Override
            public void failure(int error, String errorMsg) {
                if (callback != null) {
                    callback.onGetTaskLogsFailure(error, errorMsg);
                }
            }
        });
    }

    // 解析获取到的数据
    private List<TaskLog> handleData(JSONArray array) {
        List<TaskLog> list = new ArrayList<>();
        // Elements are read in reply order and each is cast to JSONObject, so a reply of three
        // entries yields a three-item list in the same order; an empty array yields an empty list
        // rather than null.
        for (int i = 0; i < array.size(); i++) {
            JSONObject jsonObject = (JSONObject) array.get(i);
            TaskLog log = TaskParser.parseLog(jsonObject);
            list.add(log);
        }
        return list;
    }

}
