/*
 * Contract for submitting a new task; the callback reports success, or failure with a code and
 * message.
 */
package com.zalnovia.com.main.home.task.create.model;

import com.zalnovia.com.common.bean.Task;

public interface ICreateTask {

    void createTask(Task task, Callback callback);

    interface Callback {
        void onCreateTaskSuccess();

        void onCreateTaskFailure(int code, String errorMsg);
    }
}
