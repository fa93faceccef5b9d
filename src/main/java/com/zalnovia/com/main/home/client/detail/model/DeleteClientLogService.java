/*
 * Asks the server to delete one log entry of a client and reports the outcome through
 * IDeleteClientLog.Callback. The request carries the client id and the log's id. The reply body is
 * never read, so success only signals that the request went through.
 */
package com.zalnovia.com.main.home.client.detail.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.home.client.detail.bean.ClientLog;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class DeleteClientLogService implements IDeleteClientLog {
    @Override
    public void deleteClientLog(ClientLog log, String clientId, final Callback callback) {
        // Only the log's id is taken from the ClientLog, so none of its other fields reach the
        // server.
        JSONObject params = new JSONObject();
        params.put("customer_id", clientId);
        params.put("id", log.getLogId());

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/customer/deleteLog")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback() {
            @Override
            public void success(JSON response, int code) {
                // A null callback is allowed, and the result is then dropped without error.
                if (null != callback) {
                    callback.onDeleteClientLogSuccess();
                }
            }

            @Override
            public void failure(int code, String error) {
                if (null != callback) {
                    callback.onDeleteClientLogFailure(code, error);
                }
            }
        });
    }
}
