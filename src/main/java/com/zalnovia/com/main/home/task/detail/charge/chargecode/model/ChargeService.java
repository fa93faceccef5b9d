/*
 * Builds the JSON body for a charge request, posts it over HTTP and passes the outcome to an
 * ICharge.Callback. The fee items and the receipt photos become two nested arrays. On success a
 * client-paid broadcast goes out before the callback is told. On failure only the callback hears
 * of it, with the server's code and message passed on unchanged.
 */
package com.zalnovia.com.main.home.task.detail.charge.chargecode.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class ChargeService implements ICharge {

    @Override
    public void charge(String orderId, boolean isPdtFee, List<ChargeItem> items, double timesMoney, String note, int payType, List<Photo> photos, final Callback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        jsonObject.put("isPdtFee", isPdtFee);
        jsonObject.put("note", note);
        jsonObject.put("payType", payType);
        jsonObject.put("timesMoney", timesMoney);

        List<JSONObject> array = new ArrayList<>();
        for (ChargeItem item : items) {
            // Items whose money is exactly zero are left out of feeArr, so three items with one at
            // 0 send two entries. The exact compare on a double means an amount such as 0.0001 is
            // still sent.
            if (item.getMoney() != 0) {
                JSONObject object = new JSONObject();
                object.put("fee_id", item.getFeeId());
                object.put("name", item.getName());
                object.put("value", item.getMoney());
                object.put("fee_type", item.getType());
                array.add(object);
            }
        }
        jsonObject.put("feeArr", array);

        List<JSONObject> imageArray = new ArrayList<>();
        // The list goes into the body before it is filled, and put stores the list itself, so the
        // entries added below still appear under receiptImages. With null or empty photos the key
        // holds an empty array.
        jsonObject.put("receiptImages", imageArray);
        if (photos != null && photos.size() > 0) {
            for (Photo photo : photos) {
                JSONObject object = new JSONObject();
                // Each photo sends its full image URL. The presenter has already swapped this to
                // the uploaded address for every photo it uploaded.
                object.put("url", photo.getFullImageUrl());
                imageArray.add(object);
            }
        }

        HTTPRequest request = new HTTPRequest.Builder()
                .params(jsonObject)
                .url("https://service.example/api/app/internal/order/web/shoukuan")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject result, int code) {
                // The broadcast fires before the null check, so listeners elsewhere learn of the
                // payment even when no callback was given.
                BroadcastSender.sendClientDidPayBroadcast("收款成功");
                if (callback != null) {
                    callback.onCommitSuccess();
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onCommitFailure(code, message);
                }
            }
        });
    }

}
