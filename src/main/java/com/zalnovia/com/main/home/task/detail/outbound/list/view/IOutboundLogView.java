package com.zalnovia.com.main.home.task.detail.outbound.list.view;

import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;

import java.util.List;

/**
 * Receives either the parsed bill list or the failure code and message.
 */
public interface IOutboundLogView {
    void onGetOutboundLogs(List<StorehouseBill> logs);
    void onGetOutboundLogsFailure(int errorCode, String errorMessage);
}
