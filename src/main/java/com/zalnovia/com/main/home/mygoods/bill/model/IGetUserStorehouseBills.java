/*
 * Contract for loading one page of a user's storehouse bills; the result arrives later on a
 * Callback, either as bills with the request's status, page and three counts, or as a failure.
 */
package com.zalnovia.com.main.home.mygoods.bill.model;

import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;

import java.util.List;

public interface IGetUserStorehouseBills {
    void requestBills(int userId, int type, int status, String sTime, String eTime, int page, int limit, Callback callback);

    interface Callback {
        void onGetBills(List<StorehouseBill> list, int status, int page, int totalCount1, int totalCount2, int totalCount3);

        void onGetBillsFailure(int responseTime, String errorMessage);
    }
}
