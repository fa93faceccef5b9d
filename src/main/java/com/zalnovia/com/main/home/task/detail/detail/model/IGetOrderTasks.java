/*
 * Declares the contract for loading every task under one order by order id; its Callback receives
 * the task list or an error code and message.
 */
package com.zalnovia.com.main.home.task.detail.detail.model;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

/**
 * 获取订单下所有任务
 */
public interface IGetOrderTasks {

    /**
     * 获取订单下所有任务
     * @param orderId   订单id
     * @param callback  回调
     */
    void requestOrderTasks(String orderId, Callback callback);

    interface Callback {
        void onGetOrderTasks(List<Task> taskList);
        void onGetOrderTasksFailure(int errorCode, String errorMsg);
    }
}
