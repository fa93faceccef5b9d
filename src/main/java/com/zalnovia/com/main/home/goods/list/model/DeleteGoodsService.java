/*
 * Deletes one goods item by posting its id to the product delete endpoint through HTTPMgr. On
 * success it broadcasts DELETE_GOODS_BROADCAST and then notifies the optional callback. On failure
 * it passes the error code and message through unchanged. In both cases the callback receives the
 * same Goods instance that was passed in.
 */
package com.zalnovia.com.main.home.goods.list.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.Arrays;

public class DeleteGoodsService implements IDeleteGoods {

    @Override
    public void deleteGoods(final Goods goods, final Callback callback) {
        JSONObject params = new JSONObject();
        // The endpoint takes an id array, so the single goods id is wrapped in a one-element list.
        params.put("idArr", Arrays.asList(new String[]{goods.getGoodsId()}));

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/mall/product/delete")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback() {
            @Override
            public void success(JSON data, int count) {
                // Sent before the callback and even when callback is null, so other listeners of
                // this broadcast learn of the deletion either way.
                BroadcastSender.sendBroadCast("DELETE_GOODS_BROADCAST");

                if (callback != null) {
                    callback.onDeleteGoodsSuccess(goods);
                }
            }

            @Override
            public void failure(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onDeleteGoodsFailure(goods, errorCode, errorMsg);
                }
            }
        });
    }
}
