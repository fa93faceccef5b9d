/*
 * Fetches one page of evaluated tasks for a type and time range, then reports the parsed list and
 * the server's totals to a Callback. requestTasks sends the query through HTTPMgr. On success it
 * reads the counts, converts the "list" entries with EvaluateTaskParser and passes everything on.
 * A failure passes its code and message straight through, and a null callback is allowed on both
 * paths.
 */
package com.zalnovia.com.main.home.evaluate.list.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.beanparser.EvaluateTaskParser;
import com.zalnovia.com.main.home.evaluate.list.bean.EvaluateTask;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetEvaluateTaskService implements IGetEvaluateTask {

    @Override
    public void requestTasks(final int type, String startTime, String endTime, final int page, int limit, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("type", type);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("page", page);
        params.put("limit", limit);

        HTTPRequest request = new HTTPRequest.Builder().params(params)
                .url("https://service.example/api/app/internal/task/visitList").build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject object, int code) {
                // The total number of matching tasks, which the presenter compares with its list
                // size. fastjson's getIntValue gives 0 when a key is absent.
                int count = object.getIntValue("count");

                // These four per-category totals are passed on unchanged, in the order waiting,
                // good, normal, bad.
                int waiting = object.getIntValue("daipingjia");
                int good = object.getIntValue("haoping");
                int normal = object.getIntValue("zhongping");
                int bad = object.getIntValue("chaping");

                List<EvaluateTask> result = handleData(object.getJSONArray("list"));

                if (callback != null) {
                    // The page forwarded here is the requested page captured from the arguments,
                    // not a value read from the response.
                    callback.onGetEvaluatesTasks(result, page, count, waiting, good, normal, bad);
                }
            }

            @Override
            public void failure(int code, String msg) {
                if (callback != null) {
                    callback.onGetEvaluatesTasksFailure(code, msg);
                }
            }
        });
    }

    /**
     * Converts the elements in order, so the result keeps the server's ordering. An element that
     * is not a JSON object throws a ClassCastException at the cast.
     */
    private List<EvaluateTask> handleData(JSONArray array) {
        List<EvaluateTask> result = new ArrayList<EvaluateTask>();
        for (int i = 0; i < array.size(); i++) {
            result.add(EvaluateTaskParser.parse((JSONObject) array.get(i)));
        }
        return result;
    }
}
