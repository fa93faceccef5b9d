/*
 * Declares the request for a page of unassigned tasks and the callback that gets either the tasks
 * with their counts or an error.
 */
package com.zalnovia.com.main.home.task.taskpool.model;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

public interface IGetUnassignedTasks {

    void requestUnassignedTasks(int type, int sortType, String sortOrder, int page, int limit, Callback callback);

    interface Callback {
        void onGetTasks(List<Task> tasks, int[] statistics);
        void onFailure(int errCode, String errMsg);
    }
}
