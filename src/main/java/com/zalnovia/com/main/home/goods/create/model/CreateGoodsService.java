/*
 * Turns a Goods into the JSON body of a product-add request and posts it through HTTPMgr. On
 * success it sends the create-goods broadcast, then notifies the callback. On failure it only
 * passes the status and message on. Both paths accept a null callback.
 */
package com.zalnovia.com.main.home.goods.create.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class CreateGoodsService implements ICreateGoods {

    @Override
    public void createGoods(Goods goods, Callback callback) {
        JSONObject json = new JSONObject();
        json.put("name", goods.getName());
        // Every product is created on sale.
        json.put("is_sale", 1);
        // Lists the root id, then the second-level id when one is set; getCategory must not be
        // null, which the presenter checks beforehand.
        if (goods.getSecondCategory() != null) {
            json.put("category", new String[]{goods.getCategory().getCategoryId(), goods.getSecondCategory().getCategoryId()});
        } else {
            json.put("category", new String[]{goods.getCategory().getCategoryId()});
        }
        // Empty optional fields are left out of the body instead of being sent as empty strings.
        if (!TextUtils.isEmpty(goods.getSNO())) { json.put("sno", goods.getSNO()); }
        if (!TextUtils.isEmpty(goods.getUnit())) { json.put("unit", goods.getUnit()); }
        if (!TextUtils.isEmpty(goods.getCover())) { json.put("cover", goods.getCover()); }
        // A single SKU with a fixed key carries all four prices; its sku_code gets the SNO even
        // when empty.
        JSONObject sku = new JSONObject();
        sku.put("sku_key", "统一规格");
        sku.put("sku_code", goods.getSNO());
        sku.put("sale_price", goods.getSalePrice());
        sku.put("cost_price", goods.getCostPrice());
        sku.put("market_price", goods.getMarketPrice());
        sku.put("settle_price", goods.getSettlePrice());
        json.put("skuList", new JSONObject[]{sku});

        HTTPRequest request = new HTTPRequest.Builder().params(json).url("https://api.example/api/app/internal/mall/product/add").build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int status) {
                // Sent even when callback is null, so listeners learn of the new product either
                // way.
                BroadcastSender.sendBroadCast("CREATE_GOODS_BROADCAST");
                if (callback != null) {
                    callback.onCreateGoodsSuccess();
                }
            }

            @Override
            public void failure(int status, String errorMsg) {
                if (callback != null) {
                    callback.onCreateGoodsFailure(status, errorMsg);
                }
            }
        });
    }

}
