/*
 * Callbacks the registration presenter uses to drive the countdown label and report registration
 * results.
 */
package com.zalnovia.com.register.register.view;

public interface IRegisterView {

    void onUpdateCountDownTime(String msg);

    void onCountDownTimeOver();

    void onRegisterFailure(int errCode, String message);

    void onRegisterSuccess(int teamId, int userId);

}
