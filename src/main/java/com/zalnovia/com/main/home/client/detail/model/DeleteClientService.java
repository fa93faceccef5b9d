/*
 * Asks the server to remove a client by id and reports the outcome through IDeleteClient.Callback.
 * On success it first sends a delete-client broadcast through BroadcastSender, so other listeners
 * learn of the removal, and then notifies the callback. The reply body is not read.
 */
package com.zalnovia.com.main.home.client.detail.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class DeleteClientService implements IDeleteClient {
    @Override
    public void deleteClient(String clientId, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("customer_id", clientId);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/customer/removeCustomer")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback() {
            @Override
            public void success(JSON response, int code) {
                // The broadcast sits inside the null check, so it goes out only when a callback
                // was passed, and it is sent before the callback runs.
                if (null != callback) {
                    BroadcastSender.sendDeleteClientBroadcast();
                    callback.onDeleteClientSuccess();
                }
            }

            @Override
            public void failure(int code, String error) {
                if (null != callback) {
                    callback.onDeleteClientFailure(code, error);
                }
            }
        });
    }
}
