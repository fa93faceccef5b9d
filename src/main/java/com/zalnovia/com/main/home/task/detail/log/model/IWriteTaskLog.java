/*
 * Contract for sending a task log, with the result reported as success or as an error code and
 * message.
 */
package com.zalnovia.com.main.home.task.detail.log.model;

import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;

public interface IWriteTaskLog {
    void commitLog(TaskLog log, Callback callback);

    interface Callback {
        void onCommitLogSuccess();
        void onCommitLogFailure(int code, String msg);
    }
}
