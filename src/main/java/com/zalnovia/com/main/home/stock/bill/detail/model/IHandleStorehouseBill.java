package com.zalnovia.com.main.home.stock.bill.detail.model;

import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;

/**
 * 处理出入库单服务
 */

public interface IHandleStorehouseBill {

    /**
     * 处理出入库单
     *
     * @param status 状态
     * @param billNumber 单号
     * @param callback 回调
     */
    void handleBill(int status, String billNumber, Callback callback);

    /**
     * 签收出入库单
     *
     * @param bill 库单
     * @param callback 回调
     */
    void signBill(StorehouseBill bill, Callback callback);

    /**
     * One callback type serves both operations; each call invokes only the success or failure pair
     * for its own operation.
     */
    interface Callback {
        void onHandleBillSuccess();
        void onHandleBillFailure(int code, String msg);

        void onSignBillSuccess();
        void onSignBillFailure(int code, String msg);
    }
}
