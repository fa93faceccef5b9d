/*
 * Declares the contract for deleting a task log entry, given the log and a funcId; its Callback
 * reports either plain success or an error code and message.
 */
package com.zalnovia.com.main.home.task.detail.detail.model;

import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;

/**
 * 删除任务日志
 */
public interface IDeleteTaskLog {

    /**
     * 删除任务日志
     * @param taskLog   原日志对象
     * @param callback  回调函数
     */
    void deleteTaskLog(TaskLog taskLog, String funcId, Callback callback);

    interface Callback {
        void onDeleteTaskLogSuccess();
        void onDeleteTaskLogFailure(int error, String errorMsg);
    }
}
