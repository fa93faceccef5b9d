/*
 * Fetches one page of storehouse bills from the server and turns the reply into StorehouseBill
 * objects. requestBills sends the filter and paging values as JSON parameters through HTTPMgr. On
 * success it reads the per-status totals and the bill array, parses each entry with
 * StorehouseBillParser, and hands the list to the callback along with the type and page it was
 * asked for, so callers can tell replies apart. Failures pass the code and message straight
 * through.
 */
package com.zalnovia.com.main.home.stock.bill.list.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.beanparser.StorehouseBillParser;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetStorehouseBillsService implements IGetStorehouseBills {

    @Override
    public void requestBills(int type, String startTime, String endTime, int page, int limit, Callback callback) {
        JSONObject jsonObject = new JSONObject();
        // The caller's list code is sent under the key status.
        jsonObject.put("status", type);
        jsonObject.put("sTime", startTime);
        jsonObject.put("eTime", endTime);
        jsonObject.put("page", page);
        jsonObject.put("limit", limit);

        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                .params(jsonObject)
                .url("https://service.example/api/app/internal/store/bill/inout/list")
                .build(), new HTTPCallback<JSONObject>() {

            @Override
            public void success(JSONObject response, int code) {
                response.getIntValue("count");
                // getIntValue yields 0 for a missing key, so an absent total arrives as zero.
                int notConfirmCount = response.getIntValue("count1");
                int confirmCount = response.getIntValue("count2");
                int cancelCount = response.getIntValue("count3");
                List<StorehouseBill> bills = handleData(response.getJSONArray("list"));

                // A null callback is allowed; the parsed result is then discarded.
                if(callback != null) {
                    callback.onGetBills(bills, type, page, notConfirmCount, confirmCount, cancelCount);
                }
            }

            @Override
            public void failure(int code, String msg) {
                if(callback != null) {
                    callback.onGetBillsFailure(code, msg);
                }
            }
        });
    }

    /**
     * Keeps the server's order; each element must be a JSON object or the cast throws
     * ClassCastException.
     */
    private List<StorehouseBill> handleData(JSONArray result) {
        List<StorehouseBill> bills = new ArrayList<>();
        for(int i = 0; i < result.size(); i++) {
            bills.add(StorehouseBillParser.parse((JSONObject) result.get(i)));
        }

        return bills;
    }
}
