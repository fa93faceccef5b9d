/*
 * Loads one client's full record and delivers it to IGetClientDetail.Callback.
 * ClientParser.parseClient turns the reply's info object into a Client, and on failure the code
 * and message are passed through.
 */
package com.zalnovia.com.main.home.client.detail.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.helper.ClientParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetClientDetailService implements IGetClientDetail {
    @Override
    public void requestClientDetail(String clientId, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("customer_id", clientId);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/customer/info")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int code) {
                // The client data is read from the info key of the reply, not from its top level.
                // Parsing happens before the null check, so it runs even when there is no
                // callback.
                Client client = ClientParser.parseClient(response.getJSONObject("info"));
                if (null != callback) {
                    callback.onGetClientDetail(client);
                }
            }

            @Override
            public void failure(int code, String error) {
                if (null != callback) {
                    callback.onGetClientDetailFailure(code, error);
                }
            }
        });
    }
}
