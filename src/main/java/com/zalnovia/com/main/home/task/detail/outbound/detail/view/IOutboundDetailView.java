package com.zalnovia.com.main.home.task.detail.outbound.detail.view;

import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;

/**
 * Outbound bill detail; both callbacks may come off the UI thread.
 */
public interface IOutboundDetailView {

    /**
     * Implementations must move to the UI thread before touching views.
     */
    void onGetBillDetail(StorehouseBill bill);

    void onGetBillDetailFailure(int errorCode, String message);
}
