/*
 * Changes a flag on one goods item by posting its id, a status code and a boolean to the
 * updateFlag endpoint. On success it broadcasts HANDLE_GOODS_STATUS_BROADCAST before calling the
 * optional callback. Both outcomes return the original Goods so the caller can match the reply to
 * the item.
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

public class HandleGoodsStatusService implements IHandleGoodsStatus {

    /**
     * Codes a caller passes as status. handleGoodsStatus sends them unchanged as the "type"
     * parameter.
     */
    public static final int HANDLE_GOODS_STATUS_NEW = 2;
    public static final int HANDLE_GOODS_STATUS_PUTAWAY = 1;
    public static final int HANDLE_GOODS_STATUS_RECOMMEND = 3;
    public static final int HANDLE_GOODS_STATUS_REPUTAWAY = 4;

    @Override
    public void handleGoodsStatus(final Goods goods, int status, boolean flag, final Callback callback) {
        JSONObject params = new JSONObject();
        // One id wrapped in a list, since the endpoint takes an id array; flag says whether the
        // chosen status is turned on or off.
        params.put("idArr", Arrays.asList(new String[]{goods.getGoodsId()}));
        params.put("type", status);
        params.put("flag", flag);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/mall/product/updateFlag")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback() {
            @Override
            public void success(JSON data, int count) {
                // Broadcast first, so other listeners are told even when callback is null.
                BroadcastSender.sendBroadCast("HANDLE_GOODS_STATUS_BROADCAST");
                if (callback != null) {
                    callback.onHandleGoodsStatusSuccess(goods);
                }
            }

            @Override
            public void failure(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onHandleGoodsStatusFailure(goods, errorCode, errorMsg);
                }
            }
        });
    }
}
