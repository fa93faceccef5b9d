/*
 * Fetches one page of the logged-in user's storehouse bills from the server and hands the parsed
 * result to a callback. requestBills puts the filters and paging values into a JSON body and sends
 * it through HTTPMgr. On success, handleData turns the "list" array into StorehouseBill objects,
 * which are passed on with three per-status counts. On failure, the response time and message are
 * forwarded. Both paths do nothing when callback is null.
 */
package com.zalnovia.com.main.home.mygoods.bill.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.beanparser.StorehouseBillParser;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetUserStorehouseBillsService implements IGetUserStorehouseBills {

    @Override
    public void requestBills(int userId, int type, int status, String sTime, String eTime, int page, int limit, Callback callback) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("billType", type);
        params.put("status", status);
        params.put("sTime", sTime);
        params.put("eTime", eTime);
        params.put("page", page);
        params.put("limit", limit);

        HTTPRequest request = new HTTPRequest.Builder().params(params).url("https://service.example/api/app/internal/store/bill/inout/myList").build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int responseTime) {
                int totalCount = data.getIntValue("count");
                int totalCount1 = data.getIntValue("count1");
                int totalCount2 = data.getIntValue("count2");
                int totalCount3 = data.getIntValue("count3");
                JSONArray array = data.getJSONArray("list");
                List<StorehouseBill> list = handleData(array);
                if (callback != null) {
                    // The status and page of this request are echoed back so the caller can tell
                    // which list and page the result belongs to; getIntValue gives 0 for a missing
                    // count key.
                    callback.onGetBills(list, status, page, totalCount1, totalCount2, totalCount3);
                }
            }

            @Override
            public void failure(int responseTime, String errorMessage) {
                if (callback != null) {
                    callback.onGetBillsFailure(responseTime, errorMessage);
                }
            }
        });

    }

    /**
     * Parses each element in order, so the returned list keeps the server's order and has one bill
     * per array element.
     */
    private List<StorehouseBill> handleData(JSONArray array) {
        List<StorehouseBill> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = (JSONObject) array.get(i);
            StorehouseBill bill = StorehouseBillParser.parse(object);
            list.add(bill);
        }
        return list;
    }
}
