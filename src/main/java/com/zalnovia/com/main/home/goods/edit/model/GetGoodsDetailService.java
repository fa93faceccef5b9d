/*
 * Fetches one product by id and rebuilds a Goods from the response. Product fields come from the
 * "info" object via GoodsParser. SKU id, code, specification, data and four prices come from the
 * first skuList entry. A null response is reported as a failure with code 0 and a fixed message.
 * Transport failures pass through with their own code and info.
 */
package com.zalnovia.com.main.home.goods.edit.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.beanparser.GoodsParser;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetGoodsDetailService implements IGetGoodsDetail {

    @Override
    public void requestDetail(String goodsId, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("product_id", goodsId);

        HTTPRequest request = new HTTPRequest.Builder().params(params)
                .url("https://service.example/api/app/internal/mall/product/info").build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int code) {
                if (response != null) {
                    JSONObject itemInfo = response.getJSONObject("info");
                    Goods goods = GoodsParser.parse(itemInfo);
                    // The product id is set from "info" after parsing, separately from whatever
                    // GoodsParser fills in.
                    goods.setGoodsId(itemInfo.getString("product_id"));
                    // This reads only the first SKU and needs skuList to have at least one entry.
                    // It matches the one-entry list that EditGoodsService sends.
                    JSONObject skuInfo = (JSONObject) response.getJSONArray("skuList").get(0);
                    goods.setSKUId(skuInfo.getString("sku_id"));
                    goods.setSKUCode(skuInfo.getString("sku_code"));
                    goods.setSpecification(skuInfo.getString("sku_key"));
                    goods.setSKUData(skuInfo.getString("sku_data"));
                    // fastjson's getDoubleValue gives 0 for a missing key. A missing sale_price
                    // therefore reads as 0, which EditGoodsPresenter.isValidInfo then rejects on
                    // save.
                    goods.setSalePrice(skuInfo.getDoubleValue("sale_price"));
                    goods.setCostPrice(skuInfo.getDoubleValue("cost_price"));
                    goods.setMarketPrice(skuInfo.getDoubleValue("market_price"));
                    goods.setSettlePrice(skuInfo.getDoubleValue("settle_price"));
                    if (callback != null)
                        callback.onGetGoodsDetail(goods);
                } else if (callback != null) {
                    // Code 0 is the same code the presenter uses for its local validation
                    // messages.
                    callback.onGetGoodsDetailFailure(0, "该商品不存在");
                }
            }

            @Override
            public void failure(int code, String info) {
                if (callback != null)
                    callback.onGetGoodsDetailFailure(code, info);
            }
        });
    }
}
