/*
 * Callbacks from the bills presenter to the screen, with a success and failure pair per status
 * list. Success passes the whole accumulated list, the page just loaded, whether all bills are
 * loaded and all three counts; reloadBills is called by the receiver.
 */
package com.zalnovia.com.main.home.mygoods.bill.view;

import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;

import java.util.List;

public interface IMyStorehouseBillsView {
    void onGetNotConfirmBills(List<StorehouseBill> list, int page, boolean allLoaded, int totalCount1, int totalCount2, int totalCount3);

    void onGetNotConfirmBillsFailure(int responseTime, String errorMessage);

    void onGetConfirmBills(List<StorehouseBill> list, int page, boolean allLoaded, int totalCount1, int totalCount2, int totalCount3);

    void onGetConfirmBillsFailure(int responseTime, String errorMessage);

    void onGetCancelBills(List<StorehouseBill> list, int page, boolean allLoaded, int totalCount1, int totalCount2, int totalCount3);

    void onGetCancelBillsFailure(int responseTime, String errorMessage);

    void reloadBills();
}
