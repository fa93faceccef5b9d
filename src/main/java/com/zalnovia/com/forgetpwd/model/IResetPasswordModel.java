/*
 * Contract for resetting a password using a phone number and verification code, with the result
 * reported through a callback.
 */
package com.zalnovia.com.forgetpwd.model;

public interface IResetPasswordModel {

    void resetPassword(String password, String phoneNumber, String verifyCode, Callback callback);

    interface Callback {
        void onSuccess();
        void onFailure(int errorCode, String errorMessage);
    }
}
