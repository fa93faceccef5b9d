/*
 * Contract for fetching the status overview asynchronously. Its Callback has the same methods as
 * IGetCustomStatus but is a separate type, so the two cannot be swapped.
 */
package com.zalnovia.com.main.home.task.tofinish.model;

import com.zalnovia.com.main.home.task.tofinish.bean.TaskStatus;

import java.util.List;

public interface IGetTaskStatusNumber {

    void requestStatusList(Callback callback);


    interface Callback {
        void onGetStatusList(List<TaskStatus> list);

        void onGetStatusListFailure(int resultCode, String resultMsg);
    }
}
