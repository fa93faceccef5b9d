/*
 * Declares the contract for loading one order's details by order id; its Callback receives either
 * the Order or an error code and message.
 */
package com.zalnovia.com.main.home.task.detail.detail.model;

import com.zalnovia.com.main.home.task.detail.detail.bean.Order;

/**
 * 获取订单详细数据
 */
public interface IGetOrderDetail {

    /**
     * 获取订单详细数据
     * @param orderId   订单ID
     * @param callback  回调
     */
    void requestOrderDetail(String orderId, Callback callback);

    interface Callback {
        void onGetOrderDetail(Order order);
        void onGetOrderDetailFailure(int error, String errorMsg);
    }
}
