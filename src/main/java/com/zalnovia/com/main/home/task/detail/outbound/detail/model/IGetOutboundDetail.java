/*
 * Contract for loading one storehouse bill's detail by id. It reports either the parsed bill or an
 * error code and message through Callback.
 */
package com.zalnovia.com.main.home.task.detail.outbound.detail.model;

import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;

public interface IGetOutboundDetail {
    void requestDetail(String billId, Callback callback);

    interface Callback {
        void onGetBillDetail(StorehouseBill bill);
        void onGetBillDetailFailure(int errorCode, String message);
    }
}
