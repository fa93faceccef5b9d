/*
 * Fetches one storehouse bill's detail from the server by its id. It parses the JSON result into a
 * StorehouseBill and passes that bill, or the failure code and message, to the caller's callback.
 */
package com.zalnovia.com.main.home.task.detail.outbound.detail.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.beanparser.StorehouseBillParser;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetOutboundDetailService implements IGetOutboundDetail {
    @Override
    public void requestDetail(String billId, Callback callback) {
        JSONObject params = new JSONObject();
        // The server expects the id under the bill_id key.
        params.put("bill_id", billId);
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/store/bill/inout/info").build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject data, int count) {
                // Parsing happens before the callback check, so it runs even when no callback was
                // given. The count argument is not used for a single bill.
                StorehouseBill bill = StorehouseBillParser.parse(data);
                // A null callback is allowed, and the result is then dropped.
                if (callback != null) {
                    callback.onGetBillDetail(bill);
                }
            }

            @Override
            public void failure(int code, String msg) {
                if (callback != null) {
                    callback.onGetBillDetailFailure(code, msg);
                }
            }
        });
    }
}
