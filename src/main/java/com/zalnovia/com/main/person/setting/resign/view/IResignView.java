/*
 * Callbacks a resign screen implements for countdown ticks, the countdown ending, and the resign
 * result.
 */
package com.zalnovia.com.main.person.setting.resign.view;

public interface IResignView {
    void onUpdateCountDownTime(String countDownTime);
    void onCountDownTimeOver();
    void onResignSuccess();
    void onResignFailure(int code, String message);
}
