/*
 * Requests SKU-level goods from the skuList endpoint by category, optional store or search key,
 * and reports the page together with totals. All three public methods reduce to the private
 * requestGoodsList, filling the missing arguments with null. The response is an object holding the
 * list, a total count and sale and cost totals, not a bare array.
 */
package com.zalnovia.com.main.home.goods.list.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetSKUGoodsService implements IGetSKUGoods {
    @Override
    public void requestGoodsList(String categoryId, int page, int pageSize, Callback callback) {
        // Same as the store-aware overload with storeId set to null.
        requestGoodsList(categoryId, null, page, pageSize, callback);
    }

    @Override
    public void requestGoodsList(String categoryId, String storeId, int page, int pageSize, Callback callback) {
        requestGoodsList(categoryId, storeId, null, page, pageSize, callback);
    }

    @Override
    public void searchGoodsList(String key, int page, int pageSize, Callback callback) {
        // A search sends neither category nor store.
        requestGoodsList(null, null, key, page, pageSize, callback);
    }

    private void requestGoodsList(final String categoryId, String storeId, final String key, final int page, final int pageSize, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("page", page);
        params.put("limit", pageSize);
        if (categoryId != null) {
            params.put("first_cid", categoryId);
        }
        if (storeId != null) {
            params.put("store_id", storeId);
        }
        // A key replaces type. Without one, type is always sent as 0.
        if (key != null) {
            params.put("key", key);
        } else {
            params.put("type", 0);
        }

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/mall/product/skuList")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int code) {
                // The second success argument is not used. The count and totals come from the
                // response body, where getIntValue and getDoubleValue give 0 for a missing field.
                JSONArray array = data.getJSONArray("list");
                int totalCount = data.getIntValue("count");
                double totalSale = data.getDoubleValue("totalSale");
                double totalCost = data.getDoubleValue("totalCost");

                List<Goods> goodsList = handleData(array);
                if (callback != null) {
                    callback.onGetGoodsList(goodsList, page, totalCount, totalSale, totalCost);
                }
            }

            @Override
            public void failure(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    private List<Goods> handleData(JSONArray array) {
        List<Goods> goodsList = new ArrayList<>();
        for (int index = 0; index < array.size(); index++) {
            JSONObject data = ((JSONObject) array.get(index));

            // Items are mapped onto Goods by fastjson bean properties instead of GoodsParser, so
            // Goods field names must match this endpoint's JSON keys.
            Goods goods = JSONObject.toJavaObject(data, Goods.class);

            goodsList.add(goods);
        }

        return goodsList;
    }
}
