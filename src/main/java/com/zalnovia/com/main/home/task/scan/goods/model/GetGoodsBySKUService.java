/*
 * Looks up goods by SKU code over HTTP. It sends a JSON body with the single key skuCode and
 * converts the returned array into Goods objects. It then reports either that list, or the error
 * code and message, to the optional callback.
 */
package com.zalnovia.com.main.home.task.scan.goods.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetGoodsBySKUService implements IGetGoodsBySKU {
    @Override
    public void requestGoodsList(String SKU, Callback callback) {
        JSONObject json = new JSONObject();
        json.put("skuCode", SKU);
        HTTPRequest request = new HTTPRequest.Builder()
                .params(json).url("https://mall-api.example/api/app/internal/mall/product/bySkuCode").build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int code) {
                // Conversion runs before the null check, so it happens even when no callback was
                // given.
                List<Goods> list = handleData(data);
                if (callback != null)
                    callback.onGetGoodsList(list);
            }

            @Override
            public void failure(int code, String failure) {
                if (callback != null)
                    callback.onFailure(code, failure);
            }
        });
    }

    /**
     * Each array element must be a JSON object, and any other element fails the cast. An empty
     * array yields an empty list.
     */
    private List<Goods> handleData(JSONArray data) {
        List<Goods> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(JSONObject.toJavaObject((JSONObject) data.get(i), Goods.class));
        }
        return list;
    }
}
