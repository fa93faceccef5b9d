/*
 * Contract for fetching a page of bills; replies arrive through Callback, which echoes the
 * requested type and page and adds the totals for all three status groups.
 */
package com.zalnovia.com.main.home.stock.bill.list.model;

import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;

import java.util.List;

public interface IGetStorehouseBills {

    void requestBills(int type, String startTime, String endTime, int page, int limit, Callback callback);

    interface Callback {
        void onGetBills(List<StorehouseBill> bills, int type, int page, int notConfirmCount, int confirmCount, int cancelCount);
        void onGetBillsFailure(int code, String msg);
    }
}
