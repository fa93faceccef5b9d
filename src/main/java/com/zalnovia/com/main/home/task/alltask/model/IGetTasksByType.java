/*
 * Contract for fetching one page of tasks by type asynchronously, with results or errors returned
 * through the nested Callback.
 */
package com.zalnovia.com.main.home.task.alltask.model;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

public interface IGetTasksByType {

    void requestTasks(String taskType, String templateId, int sortType, int page, int numPerPage, Callback callback);

    interface Callback {

        void onGetTasks(List<Task> tasks, int page, int total);

        void onFailure(int errorCode, String message);
    }
}
