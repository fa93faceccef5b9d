/*
 * Contract for requesting a verification code, with the result reported through a callback.
 */
package com.zalnovia.com.forgetpwd.model;

public interface IGetVerifyCode {

    void requestVerifyCode(int type, String phoneNumber, Callback callback);

    interface Callback {
        void onSuccess();
        void onFailure(int errorCode, String errorMessage);
    }
}
