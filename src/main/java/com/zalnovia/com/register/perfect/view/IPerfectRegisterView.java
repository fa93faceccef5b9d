/*
 * Callbacks the presenter uses to report registration-completion and login outcomes to the screen.
 */
package com.zalnovia.com.register.perfect.view;

public interface IPerfectRegisterView {
    void onPrefectRegisterSuccess();
    void onPerfectRegisterFailure(int errorCode, String message);
    void onLoginSuccess();
    void onLoginFailed(int errorCode, String message);
}
