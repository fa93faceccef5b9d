/*
 * Fetches storehouse bills for a user over HTTP and turns the JSON array reply into StorehouseBill
 * objects. requestBills sends status 1 and the user id; on success each array element is mapped
 * through StorehouseBillParser and the list handed to the callback, and on failure the error code
 * and message are passed through unchanged.
 */
package com.zalnovia.com.main.home.stock.bill.todo.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.beanparser.StorehouseBillParser;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetToDoStorehouseBillsService implements IGetToDoStorehouseBills {

    @Override
    public void requestBills(int currentUserId, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("status", 1);
        params.put("userId", currentUserId);
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/store/bill/inout/inHandList")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int status) {
                List<StorehouseBill> bills = handleData(data);
                // A null callback is allowed; the result is then dropped.
                if (callback != null) {
                    callback.onGetBills(bills);
                }
            }

            @Override
            public void failure(int errCode, String errMsg) {
                if (callback != null) {
                    callback.onGetBillsFailure(errCode, errMsg);
                }
            }
        });
    }

    /**
     * Keeps reply order; an empty array gives an empty list, and each element must be a JSON
     * object or the cast throws.
     */
    private List<StorehouseBill> handleData(JSONArray data) {
        List<StorehouseBill> bills = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            JSONObject obj = (JSONObject)data.get(i);
            StorehouseBill bill = StorehouseBillParser.parse(obj);
            bills.add(bill);
        }
        return bills;
    }

}
