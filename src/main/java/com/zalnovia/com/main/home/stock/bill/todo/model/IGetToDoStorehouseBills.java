/*
 * Contract for fetching a user's bills, answered through Callback with either the parsed list or
 * an error code and message.
 */
package com.zalnovia.com.main.home.stock.bill.todo.model;

import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;

import java.util.List;

public interface IGetToDoStorehouseBills {

    interface Callback {
        void onGetBills(List<StorehouseBill> bills);

        void onGetBillsFailure(int errCode, String errMsg);
    }

    void requestBills(int currentUserId, Callback callback);

}
