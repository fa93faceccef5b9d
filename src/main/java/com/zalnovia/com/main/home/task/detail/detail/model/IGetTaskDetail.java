/*
 * Declares the contract for loading one task's details by task id; its Callback receives the Task
 * or an error code and message.
 */
package com.zalnovia.com.main.home.task.detail.detail.model;

import com.zalnovia.com.common.bean.Task;

/**
 * 获取任务详细数据
 */
public interface IGetTaskDetail {

    /**
     * 获取任务详细数据
     * @param taskId    任务ID
     * @param callback  回调函数
     */
    void requestTaskDetail(String taskId, Callback callback);

    interface Callback {
        void onGetTaskDetail(Task task);
        void onGetTaskDetailFailure(int error, String errorMsg);
    }
}
