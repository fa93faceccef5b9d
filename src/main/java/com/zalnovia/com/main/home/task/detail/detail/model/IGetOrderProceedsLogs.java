/*
 * Declares the contract for loading the money movements tied to an order by id; its Callback
 * receives a ProceedsLog list or an error code and message.
 */
package com.zalnovia.com.main.home.task.detail.detail.model;

import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;

import java.util.List;

/**
 * 获取与订单相关的金额流动
 */
public interface IGetOrderProceedsLogs {

    void requestOrderProceedsLogs(String orderId, Callback callback);

    interface Callback {
        void onGetOrderProceedsLogs(List<ProceedsLog> list);
        void onGetOrderProceedsLogsFailure(int error, String errorMsg);
    }
}
