/*
 * Fetches one page of receipt records for a time range over HTTP and turns the response into
 * ProceedsLog objects. requestLogs sends sTime, eTime, page and limit as parameters. On success it
 * reads the "list" array, the overall "count" and "total_fee", converts the list through
 * handleData, and passes the records with the requested page to the callback. Failures pass only
 * the code and message on, and a null callback drops either result.
 */
package com.zalnovia.com.main.person.proceeds.list.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetProceedsLogService implements IProceedsModel {
    @Override
    public void requestLogs(String startTime, String endTime, final int page, int limit, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("sTime", startTime);
        params.put("eTime", endTime);
        params.put("page", page);
        params.put("limit", limit);

        String url = "https://service.example/api/app/internal/order/myReceiptedList";
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url(url)
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject result, int code) {
                JSONArray jsonArray = result.getJSONArray("list");
                // The total record count across all pages, not the size of this page;
                // ProceedsPresenter compares it with the number of records it has gathered.
                int count = result.getIntValue("count");
                // An absent "total_fee" counts as 0.
                double totalMoney = result.getDoubleValue("total_fee");

                List<ProceedsLog> logs = handleData(jsonArray);

                if (callback != null) {
                    callback.onGetLogs(logs, page, count, totalMoney);
                }
            }

            @Override
            public void failure(int code, String error) {
                if (callback != null) {
                    callback.onFailure(code, error);
                }
            }
        });
    }

    /**
     * Converts each element in order. Fee items are parsed by hand from "feeArr" because
     * ProceedsLog has no JSON mapping for its charge list. Each log ends up with a non-null list,
     * empty when "feeArr" is absent.
     */
    private List<ProceedsLog> handleData(JSONArray list) {
        List<ProceedsLog> logList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            JSONObject object = (JSONObject)list.get(i);
            ProceedsLog log = JSONObject.toJavaObject(object, ProceedsLog.class);
            logList.add(log);

            // Attached before it is filled; the log holds this same list, so the items added below
            // appear in it.
            List<ChargeItem> items = new ArrayList<>();
            log.setChargeItems(items);

            JSONArray itemsArray = object.getJSONArray("feeArr");
            if (itemsArray != null) {
                for (int j = 0; j < itemsArray.size(); j++) {
                    JSONObject itemObject = (JSONObject)itemsArray.get(j);
                    ChargeItem chargeItem = JSONObject.toJavaObject(itemObject, ChargeItem.class);
                    items.add(chargeItem);
                }
            }
        }

        return logList;
    }
}
