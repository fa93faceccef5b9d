/*
 * Contract for creating a stock bill, with the result reported through its Callback's success or
 * failure method.
 */
package com.zalnovia.com.main.home.stock.bill.create.model;

import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;

public interface ICreateStorehouseBill {
    void createBill(StorehouseBill bill, Callback callback);

    interface Callback {
        void onCreateBillSuccess();
        void onCreateBillFailure(int code, String message);
    }
}
