/*
 * Callbacks a storehouse bill list screen receives, a success and failure pair for each of the not
 * confirmed, confirmed and cancelled lists; each success carries bills, page number, whether all
 * are loaded and the three status counts.
 */
package com.zalnovia.com.main.home.stock.bill.list.view;

import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;

import java.util.List;

public interface IStorehouseBillsView {

    void onGetNotConfirmBills(List<StorehouseBill> storehouseBillList, int page, boolean allLoaded, int notConfirmCount, int confirmCount, int cancelCount);

    void onGetNotConfirmBillsFailure(int errCode, String errMsg);

    void onGetConfirmBills(List<StorehouseBill> storehouseBillList, int page, boolean allLoaded, int notConfirmCount, int confirmCount, int cancelCount);

    void onGetConfirmBillsFailure(int errCode, String errMsg);

    void onGetCancelBills(List<StorehouseBill> storehouseBillList, int page, boolean allLoaded, int notConfirmCount, int confirmCount, int cancelCount);

    void onGetCancelBillsFailure(int errCode, String errMsg);

    /**
     * Called by StorehouseBillReceiver when its broadcast arrives.
     */
    void reloadBills();

}
