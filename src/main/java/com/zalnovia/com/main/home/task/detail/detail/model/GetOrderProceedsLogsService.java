/*
 * Fetches the fee logs of one order and converts the reply array into ProceedsLog objects, each
 * with its own charge items parsed from a nested array. The requested order id is stamped onto
 * every log, and the list goes to the callback; failures pass the code and message through.
 */
package com.zalnovia.com.main.home.task.detail.detail.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetOrderProceedsLogsService implements IGetOrderProceedsLogs {

    @Override
    public void requestOrderProceedsLogs(final String orderId, final Callback callback) {
        /*
        order_id
         */
        JSONObject params = new JSONObject();
        params.put("order_id", orderId);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.service.example/api/app/internal/order/feeList")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray jsonArray, int code) {
                // orderId is final so the anonymous callback can read it when the reply arrives.
                List<ProceedsLog> logs = handleData(jsonArray, orderId);
                if (callback != null) {
                    callback.onGetOrderProceedsLogs(logs);
                }
            }

            @Override
            public void failure(int code, String errorInfo) {
                if (callback != null) {
                    callback.onGetOrderProceedsLogsFailure(code, errorInfo);
                }
            }
        });
    }

    private List<ProceedsLog> handleData(JSONArray jsonArray, String orderId) {
        List<ProceedsLog> logs = new ArrayList<>();
        // Logs keep the reply's order; an empty array yields an empty list.
        for (int i = 0;i < jsonArray.size();i++) {
            JSONObject object = (JSONObject)jsonArray.get(i);
            ProceedsLog log = JSONObject.toJavaObject(object, ProceedsLog.class);
            // Each log gets the order id used in the request, whatever the reply holds for it.
            log.setOrderId(orderId);
            logs.add(log);

            JSONArray chargeArr = object.getJSONArray("feeArr");

            // Logs without a feeArr array are not given a charge list here, so their charge items
            // are whatever the mapping produced.
            if (chargeArr != null) {
                List<ChargeItem> chargeItems = new ArrayList<>();
                log.setChargeItems(chargeItems);

                for (int j = 0;j < chargeArr.size();j++) {
                    JSONObject chargeObject = (JSONObject)chargeArr.get(j);
                    ChargeItem chargeItem = JSONObject.toJavaObject(chargeObject, ChargeItem.class);
                    chargeItems.add(chargeItem);
                }
            }
        }

        return logs;
    }
}
