/*
 * Asks the server to cancel one contract and reports the result through Callback. On success it
 * sends the cancel-contract broadcast and then calls onCancelContractSuccess; on failure the
 * reason code and message are passed to onCancelContractFailure. With a null callback neither path
 * does anything, the broadcast included.
 */
package com.zalnovia.com.main.home.client.contract.detail.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class CancelContractService {

    /**
     * Sends {"contractId": id}; the response body is not read, only success or failure matters.
     */
    public void cancelContract (String contractId, Callback callback) {
        JSONObject params = new JSONObject();
        params.put("contractId", contractId);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params).url("https://app-server.example/api/app/internal/contract/cancel").build();

        HTTPCallback httpCallback = new HTTPCallback() {
            @Override
            public void success(JSON response, int otherFlag) {
                // The broadcast goes out before the callback, and only when a callback was given.
                if (callback != null) {
                    BroadcastSender.sendCancelContractBroadcast();
                    callback.onCancelContractSuccess();
                }
            }

            @Override
            public void failure(int reason, String errorMsg) {
                if (callback != null) {
                    callback.onCancelContractFailure(reason, errorMsg);
                }
            }
        };

        HTTPMgr.sendRequest(request, httpCallback);
    }

    public interface Callback {
        void onCancelContractSuccess();
        void onCancelContractFailure(int reason, String errorMsg);
    }
}
