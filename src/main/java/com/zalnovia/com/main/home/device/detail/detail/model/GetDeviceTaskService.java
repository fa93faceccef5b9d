/*
 * Requests one page of tasks linked to a device and turns the returned JSON array into Task
 * objects. The requested page number is echoed back to the callback, along with the second value
 * the network layer passes to success, which this method treats as a count. Errors pass through
 * with their code and message.
 */
package com.zalnovia.com.main.home.device.detail.detail.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.helper.beanparser.TaskParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取设备任务
 */
public class GetDeviceTaskService implements IGetDeviceTask {

    @Override
    public void requestDeviceTasks(String deviceId, final int page, int limit, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("device_id", deviceId);
        params.put("page", page);
        params.put("limit", limit);

        HTTPRequest httpRequest = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/device/relateTask")
                .build();
        HTTPMgr.sendRequest(httpRequest, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray response, int count) {
                List<Task> tasks = handleData(response);
                if(callback != null){
                    callback.onGetDeviceTasks(tasks, page, count);
                }
            }

            @Override
            public void failure(int errCode, String errMsg) {
                if(callback != null){
                    callback.onGetDeviceTasksFailure(errCode, errMsg);
                }
            }
        });
    }

    private List<Task> handleData(JSONArray response) {
        List<Task> tasks = new ArrayList<>();
        // Each element is cast to JSONObject and parsed in order, so task order follows the
        // response array; an empty array gives an empty list.
        for(int i=0; i<response.size(); i++){
            JSONObject jsonObject = (JSONObject) response.get(i);
            Task task = TaskParser.parseTask(jsonObject);
            tasks.add(task);
        }
        return tasks;
    }
}
