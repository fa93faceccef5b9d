/*
 * Fetches one bill's details by sending its number as bill_id through HTTPMgr. The returned JSON
 * is turned into a StorehouseBill by StorehouseBillParser and handed to the callback; on error the
 * code and message go to the callback instead. A null callback is allowed, and the outcome is then
 * dropped.
 */
package com.zalnovia.com.main.home.stock.bill.detail.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.beanparser.StorehouseBillParser;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

/**
 * 请求库单详情
 */

public class GetStorehouseBillDetailService implements IGetStorehouseBillDetail {

    @Override
    public void requestDetail(String billNumber, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("bill_id", billNumber);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/store/bill/inout/info")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int reqId) {
                // Parsing runs even when no callback is set, and its result is passed on as is
                // with no check here.
                StorehouseBill bill = StorehouseBillParser.parse(data);
                if (callback != null) {
                    callback.onGetBillDetail(bill);
                }
            }

            @Override
            public void failure(int errCode, String errMsg) {
                if (callback != null) {
                    callback.onGetBillDetailFailure(errCode, errMsg);
                }
            }
        });
    }
}
