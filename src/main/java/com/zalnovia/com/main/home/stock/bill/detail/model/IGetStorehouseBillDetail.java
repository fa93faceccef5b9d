/*
 * Contract for loading one bill's details asynchronously, reporting either the parsed bill or an
 * error code and message through Callback.
 */
package com.zalnovia.com.main.home.stock.bill.detail.model;

import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;

/**
 * 请求库单详情
 */

public interface IGetStorehouseBillDetail {

    void requestDetail(String billNumber, Callback callback);

    interface Callback {
        void onGetBillDetail(StorehouseBill bill);
        void onGetBillDetailFailure(int code, String msg);
    }

}
