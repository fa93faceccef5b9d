/*
 * Contract for loading outbound log bills, which reports back through Callback with either the
 * parsed bills or an error code and message.
 */
package com.zalnovia.com.main.home.task.detail.outbound.list.model;

import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;

import java.util.List;

public interface IGetOutboundLogs {
    void requestLogs(String externalId, Callback callback);

    public interface Callback {
        void onGetOutboundLogs(List<StorehouseBill> res);
        void onGetOutboundLogsFailure(int errorCode, String errorMessage);
    }
}
