/*
 * Contract for sending a modified Task, with the outcome reported as success or as an error code
 * and message.
 */
package com.zalnovia.com.main.home.task.detail.modify.model;

import com.zalnovia.com.common.bean.Task;

/**
 * 修改任务
 */

public interface IModifyTask {

    interface Callback {

        void onModifyTaskSuccess();

        void onModifyTaskFailure(int errorCode, String msg);

    }

    void modifyTask(Task task, Callback callback);

}
