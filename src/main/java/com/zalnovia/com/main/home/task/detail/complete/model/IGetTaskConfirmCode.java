/*
 * Contract for requesting a task's confirmation code; reports success or an error code and
 * message.
 */
package com.zalnovia.com.main.home.task.detail.complete.model;

public interface IGetTaskConfirmCode {
    interface Callback {
        void onSuccess();
        void onFailure(int error, String errorMsg);
    }

    void requestVerifyCode(String taskId, Callback callback);
}
