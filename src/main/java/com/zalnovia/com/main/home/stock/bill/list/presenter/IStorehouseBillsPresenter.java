/*
 * Reloads or pages further through each of three bill status groups, filtered by a start and end
 * time.
 */
package com.zalnovia.com.main.home.stock.bill.list.presenter;

public interface IStorehouseBillsPresenter {

    void reloadNotConfirmBills(String startTime, String endTime);

    void loadMoreNotConfirmBills(String startTime, String endTime);

    void reloadConfirmBills(String startTime, String endTime);

    void loadMoreConfirmBills(String startTime, String endTime);

    void reloadCancelBills(String startTime, String endTime);

    void loadMoreCancelBills(String startTime, String endTime);
}
