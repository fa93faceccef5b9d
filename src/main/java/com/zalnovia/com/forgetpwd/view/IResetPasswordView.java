/*
 * Callbacks from the reset presenter: countdown labels, countdown end, success, errors.
 */
package com.zalnovia.com.forgetpwd.view;

public interface IResetPasswordView {
	void onUpdateCountDownTime(String time);

	void onCountDownTimeOver();

	void onResetPasswordSuccess();

	void onShowErrorMessage(String errorMessage);
}
