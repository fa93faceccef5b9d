/*
 * Contract for changing a task's time, reporting the result asynchronously through a
 * success-or-failure callback.
 */
package com.zalnovia.com.main.home.task.detail.updatetime.model;

import com.zalnovia.com.common.bean.Task;

public interface IUpdateTaskTime {

    interface Callback {

        void onUpdateTaskTimeSuccess();

        void onUpdateTaskTimeFailure(int code, String message);
    }

    void updateTaskTime(Task task, Callback callback);
}
