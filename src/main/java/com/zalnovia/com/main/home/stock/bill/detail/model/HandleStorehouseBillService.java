/*
 * Sends the two write operations on a bill. handleBill posts the bill number with a status code,
 * and signBill posts the bill number with the signature photo's full image URL. On success both
 * send the handle-bill broadcast before calling back, and signBill also asks DataHandler's misc
 * data handler to request its data again. Failures reach only the callback, with no broadcast, and
 * a null callback is allowed.
 */
package com.zalnovia.com.main.home.stock.bill.detail.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

/**
 * 处理出入库单
 */

public class HandleStorehouseBillService implements IHandleStorehouseBill {

    @Override
    public void handleBill(int status, String billNumber, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("bill_id", billNumber);
        // The status argument goes to the server under the key type, not status.
        params.put("type", status);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/store/bill/inout/handleStatus")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int reqId) {
                // Broadcast first, so listeners hear of the change even when no callback is set.
                BroadcastSender.sendHandleStorehouseBillBroadcast();

                if (callback != null) {
                    callback.onHandleBillSuccess();
                }
            }

            @Override
            public void failure(int errCode, String errMsg) {
                if (callback != null) {
                    callback.onHandleBillFailure(errCode, errMsg);
                }
            }
        });
    }

    @Override
    public void signBill(StorehouseBill bill, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("bill_id", bill.getBillId());
        // Needs a non-null bill with its sign photo already set; either being null throws
        // NullPointerException before any request is sent.
        params.put("sign_url", bill.getSignPhoto().getFullImageUrl());

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/store/bill/inout/confirmed")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int reqId) {
                BroadcastSender.sendHandleStorehouseBillBroadcast();

                // Passes null, so nothing here is told when that refresh finishes or fails.
                DataHandler.getInstance().getMiscDataHandler().requestMiscData(null);

                if (callback != null) {
                    callback.onSignBillSuccess();
                }
            }

            @Override
            public void failure(int errCode, String errMsg) {
                if (callback != null) {
                    callback.onSignBillFailure(errCode, errMsg);
                }
            }
        });
    }
}
