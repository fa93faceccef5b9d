/*
 * Fetches the outbound bill records linked to an external id over HTTP and turns the JSON array
 * reply into StorehouseBill objects. requestLogs builds a request whose only parameter is ext_id
 * and hands it to HTTPMgr. On success the reply is parsed with handleData before the callback is
 * called, while a failure passes its code and message straight through. The callback may be null,
 * in which case the results are dropped.
 */
package com.zalnovia.com.main.home.task.detail.outbound.list.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.beanparser.StorehouseBillParser;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetOutboundLogsService implements IGetOutboundLogs {
    @Override
    public void requestLogs(String extId, Callback callback) {
        JSONObject params = new JSONObject();
        params.put("ext_id", extId);

        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                        .params(params)
                        .url("https://backend.example/api/app/internal/store/bill/inout/extRelateList")
                        .build(),
                new HTTPCallback<JSONArray>() {
                    @Override
                    public void success(JSONArray reponseObject, int responseCode) {
                        List<StorehouseBill> res = handleData(reponseObject);
                        if(callback != null) {
                            callback.onGetOutboundLogs(res);
                        }
                    }

                    @Override
                    public void failure(int errorCode, String errorMessage) {
                        if(callback != null) {
                            callback.onGetOutboundLogsFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    /**
     * Parses in array order, so each list index matches its reply index, and an empty array gives
     * an empty list. Each element is cast to JSONObject, so an element that is not an object
     * throws ClassCastException.
     */
    private List<StorehouseBill> handleData(JSONArray array) {
        List<StorehouseBill> res = new ArrayList<>();
        for(int i=0; i<array.size(); ++i) {
            StorehouseBill bill = StorehouseBillParser.parse((JSONObject) array.get(i));
            res.add(bill);
        }
        return res;
    }
}
