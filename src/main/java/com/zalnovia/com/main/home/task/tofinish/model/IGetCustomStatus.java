/*
 * Contract for loading custom statuses asynchronously. Results come back through Callback, either
 * as a TaskStatus list or as a failure code and message.
 */
package com.zalnovia.com.main.home.task.tofinish.model;

import com.zalnovia.com.main.home.task.tofinish.bean.TaskStatus;

import java.util.List;

public interface IGetCustomStatus {

    void requestStatusList(Callback callback);

    interface Callback {
        void onGetStatusList(List<TaskStatus> list);

        void onGetStatusListFailure(int resultCode, String resultMsg);
    }
}
