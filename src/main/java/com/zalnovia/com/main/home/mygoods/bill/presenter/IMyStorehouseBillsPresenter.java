/*
 * Operations for three bill lists chosen by status: reload asks for the first page, loadMore asks
 * for the next one, and both filter by type and a time range.
 */
package com.zalnovia.com.main.home.mygoods.bill.presenter;

public interface IMyStorehouseBillsPresenter {
    void reloadNotConfirmBills(int type, String sTime, String eTime);

    void loadMoreNotConfirmBills(int type, String sTime, String eTime);

    void reloadConfirmBills(int type, String sTime, String eTime);

    void loadMoreConfirmBills(int type, String sTime, String eTime);

    void reloadCancelBills(int type, String sTime, String eTime);

    void loadMoreCancelBills(int type, String sTime, String eTime);
}
