/*
 * Fetches the details of one contract and hands a parsed Contract to Callback. The request carries
 * {"contractId": id}; on success the response's "info" object is turned into a Contract by
 * ContractParser.parseContract, and on failure the reason code and message are passed on
 * unchanged. Both callback calls are skipped when no callback was given.
 */
package com.zalnovia.com.main.home.client.contract.detail.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Contract;
import com.zalnovia.com.helper.ContractParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetContractDetailService {

    public void requestContractDetail(String contractId, Callback callback) {
        JSONObject params = new JSONObject();
        params.put("contractId", contractId);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params).url("https://app-server.example/api/app/internal/contract/info").build();

        HTTPCallback<JSONObject> httpCallback = new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int otherFlag) {
                // Parsing runs before the callback check, so it happens even when no callback was
                // passed.
                JSONObject infoJson = response.getJSONObject("info");
                Contract contract = ContractParser.parseContract(infoJson);
                if (callback != null) {
                    callback.onGetContractDetail(contract);
                }
            }

            @Override
            public void failure(int reason, String errorMsg) {
                if (callback != null) {
                    callback.onGetContractDetailFailure(reason, errorMsg);
                }
            }
        };

        HTTPMgr.sendRequest(request, httpCallback);
    }

    /**
     * Exactly one of the two methods is called per request, and only when a callback was supplied.
     */
    public interface Callback {
        void onGetContractDetail(Contract contract);

        void onGetContractDetailFailure(int reason, String errorMsg);
    }


}
