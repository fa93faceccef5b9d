/*
 * Contract for paged loading of a client's tasks. The callback gets the tasks, the page and a
 * total, or a failure code and message.
 */
package com.zalnovia.com.main.home.client.detail.model;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

public interface IGetClientTask {
    interface Callback {
        void onGetClientTasks(List<Task> tasks, int page, int total);
        void onGetClientTasksFailure(int code, String error);
    }

    void requestClientTasks(String clientId, int page, int limit, Callback callback);
}
