/*
 * Contract for an asynchronous page fetch of tasks, with results or an HTTP failure delivered
 * through the nested Callback.
 */
package com.zalnovia.com.main.home.task.overtime.model;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

public interface IGetOvertimeTasks {

    void requestTasks(int page, int limit, Callback callback);

    interface Callback {
        void onGetTasks(List<Task> tasks, int page, int count);

        void onFailure(int statusCode, String errorMsg);
    }

}
