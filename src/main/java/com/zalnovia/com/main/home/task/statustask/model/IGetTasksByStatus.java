/*
 * Loads one page of tasks by status and answers asynchronously through Callback with either the
 * tasks, page and total count, or an error code and message.
 */
package com.zalnovia.com.main.home.task.statustask.model;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

public interface IGetTasksByStatus {
    void requestTasks(String status, int page, int numberPerPage, Callback callback);

    interface Callback {
        void onGetTasks(List<Task> taskList, int page, int count);

        void onFailure(int errorCode, String message);
    }
}
