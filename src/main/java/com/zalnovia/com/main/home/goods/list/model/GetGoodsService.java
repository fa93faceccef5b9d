/*
 * Fetches a page of goods from the product list endpoint, either by category and type or by search
 * key, and parses each JSON element with GoodsParser. Both public methods funnel into the private
 * requestGoodsList, which builds the parameters. Results and failures reach the optional Callback
 * with type and page echoed back, so the caller can tell which request answered.
 */
package com.zalnovia.com.main.home.goods.list.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.beanparser.GoodsParser;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetGoodsService implements IGetGoods {
    @Override
    public void requestGoodsList(String categoryId, int type, int page, int pageSize, Callback callback) {
        requestGoodsList(categoryId, null, type, page, pageSize, callback);
    }

    @Override
    public void searchGoodsList(String searchKey, Callback callback) {
        // A search sends no category, type 0, page 1 and a page size of 1000, so it expects all
        // matches in one response.
        requestGoodsList(null, searchKey, 0, 1, 1000, callback);
    }

    private void requestGoodsList(final String categoryId, final String key, final int type, final int page, final int pageSize, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("page", page);
        params.put("limit", pageSize);
        if (categoryId != null) {
            params.put("first_cid", categoryId);
        }
        // With a search key, the request carries key and omits type. Otherwise it carries type,
        // plus first_cid when a category is given.
        if (key != null) {
            params.put("key", key);
        } else {
            if (categoryId != null) {
                params.put("first_cid", categoryId);
            }
            params.put("type", type);
        }

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/mall/product/list")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int count) {
                List<Goods> goodsList = handleData(data);
                if (callback != null) {
                    // count comes from the HTTP layer, not from goodsList.size(), so it can exceed
                    // the number of items in this page.
                    callback.onGetGoodsList(goodsList, type, page, count);
                }
            }

            @Override
            public void failure(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onGetGoodsListFailure(type, errorCode, errorMsg);
                }
            }
        });
    }

    private List<Goods> handleData(JSONArray array) {
        List<Goods> goodsList = new ArrayList<>();
        for (int index = 0; index < array.size(); index++) {
            // Every array element is cast to JSONObject, so an element of any other JSON type
            // throws ClassCastException here.
            JSONObject data = ((JSONObject) array.get(index));

            Goods goods = GoodsParser.parse(data);

            goodsList.add(goods);
        }

        return goodsList;
    }
}
