/*
 * Requests the fee item list with "type" set to 1 and converts each element of the returned JSON
 * array into a ChargeItem. The list, in the server's order, goes to the Callback, or the failure
 * code and message do; a null Callback drops the result.
 */
package com.zalnovia.com.main.home.task.detail.charge.list.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetChargeItemsService implements IGetChargeItems {

    @Override
    public void requestChargeItems(final Callback callback) {
        JSONObject params = new JSONObject();
        // The only parameter sent is "type", always 1.
        params.put("type", 1);

        HTTPMgr.sendRequest(new HTTPRequest.Builder()
            .params(params)
            .url("https://app.example/api/app/internal/orderSet/fee/list")
            .build(), new HTTPCallback<JSONArray>() {
                @Override
                public void success(JSONArray json, int code) {
                    List<ChargeItem> items = handleData(json);
                    if (callback != null) {
                        callback.onGetChargeItems(items);
                    }
                }

                @Override
                public void failure(int code, String message) {
                    if (callback != null) {
                        callback.onGetChargeItemsFailure(code, message);
                    }
                }
            });
    }

    private List<ChargeItem> handleData(JSONArray array) {
        List<ChargeItem> items = new ArrayList<>();
        // Each element is cast to JSONObject before mapping, so an element of any other kind
        // throws ClassCastException here. An empty array gives an empty list.
        for (int i = 0; i < array.size(); i++) {
            ChargeItem item = JSONObject.toJavaObject((JSONObject) array.get(i), ChargeItem.class);
            items.add(item);
        }
        return items;
    }
}
