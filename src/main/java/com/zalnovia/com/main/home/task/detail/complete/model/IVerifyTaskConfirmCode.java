/*
 * Contract for checking a confirmation code against a phone; reports success or an error code and
 * message.
 */
package com.zalnovia.com.main.home.task.detail.complete.model;

public interface IVerifyTaskConfirmCode {
    interface Callback {
        void onSuccess();
        void onFailure(int error, String errorMsg);
    }

    void verifyCode(String code, String phone, Callback callback);
}
