/*
 * Fetches a page of contracts from the contract list endpoint, filtered either by tab, status,
 * type and customer or by a search key. Parsed Contract objects and per-status totals go to a
 * Callback. Both public entry points lead to one private method that builds the JSON body, sends
 * it through HTTPMgr and maps success or failure onto the callback.
 */
package com.zalnovia.com.main.home.client.contract.list.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Contract;
import com.zalnovia.com.helper.ContractParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetContractService implements IGetContract {
    @Override
    public void requestContracts(final int index, String type, String customerId, final int status, final int page, final int limit, final Callback callback) {
        requestContracts(null, index, type, customerId, status, page, limit, callback);
    }

    @Override
    public void searchContract(String key, Callback callback) {
        // A search ignores tabs and filters and asks for a single page of up to 1000 results, so
        // matches come back in one call.
        requestContracts(key, 0, null, null, 0, 1, 1000, callback);
    }

    private void requestContracts(String searchKey, final int index, String type, String customerId, final int status, final int page, int limit, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("page", page);
        params.put("limit", limit);
        params.put("activeIdx", index);
        params.put("filterType", status);
        // Optional filters are left out of the body when null rather than sent as null values.
        if (customerId != null) {
            params.put("customerId", customerId);
        }
        if (type != null) {
            // The single type is sent wrapped in a one-element array under contractTypeArr.
            params.put("contractTypeArr", new String[]{type});
        }
        if (searchKey != null) {
            params.put("key", searchKey);
        }

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/contract/list")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject object, int code) {
                List<Contract> contracts = handleData(object.getJSONArray("list"));

                // getIntValue yields 0 when a count is absent, so a missing total reads as zero.
                int all = object.getIntValue("count");
                int executing = object.getIntValue("count0");
                int beExpired = object.getIntValue("count1");
                int expired = object.getIntValue("count2");
                int finish = object.getIntValue("count3");

                if (callback != null) {
                    // The page passed on is the one requested, not one read from the response.
                    callback.onGetContracts(contracts, page, all, executing, beExpired, expired ,finish);
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onGetContractsFailure(code, message);
                }
            }
        });
    }

    private List<Contract> handleData(JSONArray data) {
        List<Contract> contracts = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            // Each list element must be a JSON object, because anything else fails this cast.
            JSONObject object = (JSONObject) data.get(i);
            Contract contract = ContractParser.parseContract(object);
            contracts.add(contract);
        }

        return contracts;
    }
}
