/*
 * Turns a Goods into a JSON body and posts it to the product edit endpoint, reporting the outcome
 * through IEditGoods.Callback. The body holds the product fields plus a skuList built from the
 * single set of SKU fields on the Goods. On success an app-wide broadcast goes out before the
 * callback is told, so listeners hear of the edit even when no callback is given.
 */
package com.zalnovia.com.main.home.goods.edit.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class EditGoodsService implements IEditGoods {

    @Override
    public void editGoods(Goods goods, final Callback callback) {

        JSONObject params = new JSONObject();
        params.put("product_id", goods.getGoodsId());
        params.put("name", goods.getName());

        // The category array holds one or two ids, top level first. getCategory() must be non-null
        // here, which EditGoodsPresenter.isValidInfo checks before any commit.
        if (goods.getSecondCategory() != null) {
            params.put("category", new String[]{goods.getCategory().getCategoryId(),
                    goods.getSecondCategory().getCategoryId()});
        } else {
            params.put("category", new String[]{goods.getCategory().getCategoryId()});

        }

        // Optional fields are left out of the body when empty rather than sent as empty strings.
        if (!TextUtils.isEmpty(goods.getSNO()))
            params.put("sno", goods.getSNO());

        if (!TextUtils.isEmpty(goods.getUnit()))
            params.put("unit", goods.getUnit());

        if (!TextUtils.isEmpty(goods.getCover()))
            params.put("cover", goods.getCover());

        JSONObject skuParams = new JSONObject();
        skuParams.put("sku_id", goods.getSKUId());
        skuParams.put("sku_code", goods.getSKUCode());
        skuParams.put("sku_key", goods.getSpecification());
        skuParams.put("sku_data", goods.getSKUData());
        skuParams.put("sale_price", goods.getSalePrice());
        skuParams.put("cost_price", goods.getCostPrice());
        skuParams.put("market_price", goods.getMarketPrice());
        skuParams.put("settle_price", goods.getSettlePrice());

        // skuList always has exactly one entry, so each request edits only one SKU's data and
        // prices.
        params.put("skuList", new JSONObject[]{skuParams});

        HTTPRequest request = new HTTPRequest.Builder().params(params)
                .url("https://service.example/api/app/internal/mall/product/edit").build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int code) {
                // The broadcast is sent before the null check, so it fires even without a
                // callback.
                BroadcastSender.sendBroadCast("EDIT_GOODS_BROADCAST");
                if (callback != null)
                    callback.onEditGoodsSuccess();
            }

            @Override
            public void failure(int code, String info) {
                if (callback != null)
                    callback.onEditGoodsFailure(code, info);
            }
        });
    }
}
