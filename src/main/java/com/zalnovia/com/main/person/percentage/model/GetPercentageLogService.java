/*
 * Fetches one page of settlement records for a time range over HTTP and hands them to an
 * IPercentageModel.Callback. requestLogs posts the range, the page and the page size. The success
 * handler takes the list, the total record count and the summed amount from the response, turns
 * the list into PercentageLog objects through handleData, and reports them with the requested page
 * number. Failures pass the status code and message straight through.
 */
package com.zalnovia.com.main.person.percentage.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.person.percentage.bean.PercentageLog;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetPercentageLogService implements IPercentageModel {

    @Override
    public void requestLogs(String start, String end, final int page, int limit, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("sTime", start);
        params.put("eTime", end);
        // page and limit are sent unchanged; the caller works out which page to ask for.
        params.put("page", page);
        params.put("limit", limit);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/task/mySettleList")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject jsonObject, int code) {
                JSONArray list = jsonObject.getJSONArray("list");
                int count = jsonObject.getIntValue("count");
                // An absent "sum_settle" counts as 0.
                double total = jsonObject.getDoubleValue("sum_settle");
                List<PercentageLog> logs = handleData(list);
                // A null callback is allowed, and the result is then dropped.
                if (callback != null) {
                    callback.onGetLogs(logs, page, count, total);
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onFailure(code, message);
                }
            }
        });
    }

    private List<PercentageLog> handleData(JSONArray jsonArray) {
        List<PercentageLog> logs = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject object = (JSONObject) jsonArray.get(i);
            // Each JSON object is bound twice, once as a Task and once as a PercentageLog, so the
            // task fields and the settlement fields come from the same flat object.
            Task task = JSONObject.toJavaObject(object, Task.class);
            PercentageLog log = JSONObject.toJavaObject(object, PercentageLog.class);
            log.setTask(task);
            logs.add(log);
        }
        return logs;
    }
}
