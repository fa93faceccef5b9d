package com.zalnovia.com.main.home.task.detail.detail.model;

import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;

import java.util.List;

/**
 * 获取任务日志列表
 */
public interface IGetTaskLogs {

    /**
     * 获取任务日志列表
     * @param orderId   任务所关联的订单id
     * @param taskId    任务id
     * @param page      第几页
     * @param limit     每页条数
     */
    void requestTaskLogs(String orderId, String taskId, int page, int limit, Callback callback);

    /**
     * A list delivered here holds one page only, in the order the server returned it.
     */
    interface Callback {
        void onGetTaskLogs(List<TaskLog> list);
        void onGetTaskLogsFailure(int error, String errorMsg);
    }
}
