/*
 * Contract for submitting a task's current node; the result arrives asynchronously as success or
 * as an error code and message.
 */
package com.zalnovia.com.main.home.task.detail.complete.model;

import com.zalnovia.com.common.bean.Task;

public interface ICompleteNode {
    interface Callback{
        void onCompleteTaskNodeSuccess();
        void onCompleteTaskNodeFailure(int error, String errorMsg);
    }

    void completeTaskNode(final Task task, final Callback callback);
}
