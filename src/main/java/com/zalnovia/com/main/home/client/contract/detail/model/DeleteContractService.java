/*
 * Asks the server to delete one contract and reports the result through Callback. On success it
 * sends the delete-contract broadcast and then calls onDeleteContractSuccess; on failure the
 * reason code and message go to onDeleteContractFailure. With a null callback neither path does
 * anything, the broadcast included.
 */
package com.zalnovia.com.main.home.client.contract.detail.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class DeleteContractService {

    public void deleteContract(String contractId, Callback callback) {
        JSONObject params = new JSONObject();
        // The request takes an array of ids under idArr, so the single id is wrapped in a
        // one-element array and deleting one contract sends ["id"].
        String[] idArray = new String[1];
        idArray[0] = contractId;
        params.put("idArr", idArray);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params).url("https://app-server.example/api/app/internal/contract/delete").build();

        HTTPCallback httpCallback = new HTTPCallback() {
            @Override
            public void success(JSON response, int otherFlag) {
                // The broadcast goes out before the callback, and only when a callback was given;
                // the response body is not read.
                if (callback != null) {
                    BroadcastSender.sendDeleteContractBroadcast();
                    callback.onDeleteContractSuccess();
                }
            }

            @Override
            public void failure(int reason, String errorMsg) {
                if (callback != null) {
                    callback.onDeleteContractFailure(reason, errorMsg);
                }
            }
        };

        HTTPMgr.sendRequest(request, httpCallback);
    }


    public interface Callback {
        void onDeleteContractSuccess();
        void onDeleteContractFailure(int reason, String errorMsg);
    }

}
