/*
 * Sends one HTTP request carrying the key, page and limit parameters. It turns the response's list
 * array into Task objects and its count field into the total match count. It then passes both to
 * the caller's callback together with the page number that was requested.
 */
package com.zalnovia.com.main.home.search.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.helper.beanparser.TaskParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class SearchService implements ISearch {

    @Override
    public void search(String keyword, int page, int limit, Callback callback) {
        JSONObject params = new JSONObject();
        params.put("key", keyword);
        params.put("page", page);
        params.put("limit", limit);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/task/listByType")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int ret) {
                // count is the total number of matches, not the size of this page; getIntValue
                // yields 0 when the field is absent.
                int count = response.getIntValue("count");
                List<Task> tasks = handleData(response.getJSONArray("list"));
                if (callback != null) {
                    // The requested page is echoed back unchanged so the receiver can tell a first
                    // page from a later one; with a null callback the result is dropped.
                    callback.onGetTasks(tasks, page, count);
                }
            }

            @Override
            public void failure(int ret, String msg) {
                if (callback != null) {
                    callback.onFailure(ret, msg);
                }
            }
        });
    }

    /**
     * Parses each element in array order as a JSONObject through TaskParser; an empty array gives
     * an empty list.
     */
    private List<Task> handleData(JSONArray jsonArray) {
        List<Task> tasks = new ArrayList<>();
        for (int i = 0 ; i < jsonArray.size() ; i++) {
            tasks.add(TaskParser.parseTask((JSONObject)jsonArray.get(i)));
        }

        return tasks;
    }

}
