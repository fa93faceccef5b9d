package com.zalnovia.com.main.home.stock.usergoods.list.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.beanparser.GoodsParser;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches one page of the goods held by all employees; the reply holds the page under "list" and
 * the summed holdings and overdrafts, and the total row count comes with the reply.
 */
public class GetAllUserGoodsService implements IGetAllUserGoods {

    @Override
    public void requestGoodsList(final int page, int number, final Callback callback) {
        JSONObject params = new JSONObject();
        // page is the page number and limit the rows per page.
        params.put("page", page);
        params.put("limit", number);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/store/report/personal/stockList")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int count) {
                List<Goods> goodsList = handleData(data.getJSONArray("list"));
                // With no callback the reply is dropped.
                if (callback != null) {
                    // sumPlus becomes totalStockCount (holdings) and sumMinus stockCount
                    // (overdraft); getDoubleValue yields 0 for a missing key.
                    callback.onGetGoodsList(goodsList, page, count, data.getDoubleValue("sumPlus"), data.getDoubleValue("sumMinus"));
                }
            }

            @Override
            public void failure(int code, String msg) {
                if (callback != null) {
                    callback.onGetGoodsListFailure(code, msg);
                }
            }
        });
    }

    /**
     * Goods keep the order of the server array.
     */
    private List<Goods> handleData(JSONArray array) {
        List<Goods> goodsList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            goodsList.add(GoodsParser.parse(array.getJSONObject(i)));
        }
        return goodsList;
    }
}
