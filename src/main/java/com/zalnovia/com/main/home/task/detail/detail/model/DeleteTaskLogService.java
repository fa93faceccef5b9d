/*
 * Sends a delete request for one task log, identified by its order id and log id, and turns the
 * asynchronous reply into a success or failure call on the caller's callback.
 */
package com.zalnovia.com.main.home.task.detail.detail.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class DeleteTaskLogService implements IDeleteTaskLog {

    @Override
    public void deleteTaskLog(TaskLog log, String orderId, final Callback callback) {
        /*
        order_id, id,
         */

        JSONObject params = new JSONObject();
        params.put("order_id", orderId);
        params.put("id", log.getLogId());

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.service.example/api/app/internal/order/deleteLog")
                .build();
        
        // The response body is ignored on success; the callback is optional, and with a null
        // callback the result is dropped.
        HTTPMgr.sendRequest(request, new HTTPCallback() {
            @Override
            public void success(JSON json, int code) {
                if (callback != null) {
                    callback.onDeleteTaskLogSuccess();
                }
            }

            @Override
            public void failure(int code, String errorInfo) {
                // The HTTP code and error text pass through unchanged so the caller can show them.
                if (callback != null) {
                    callback.onDeleteTaskLogFailure(code, errorInfo);
                }
            }
        });
    }
}
