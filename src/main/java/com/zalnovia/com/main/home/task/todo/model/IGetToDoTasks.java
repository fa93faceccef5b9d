/*
 * Contract for an asynchronous fetch of one page of to-do tasks that reports either the parsed
 * tasks with totals, or an error code and message.
 */
package com.zalnovia.com.main.home.task.todo.model;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

public interface IGetToDoTasks {
    interface Callback {
        void onGetTasks(List<Task> tasks, int[] totalNumbers);
        void onFailure(int code, String error);
    }

    void requestToDoTasks(int type, int sortType, String sortOrder, int page, int limit, Callback callback);
}
