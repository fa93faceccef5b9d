/*
 * Password-reset actions: request a verification code by phone number, then reset.
 */
package com.zalnovia.com.forgetpwd.presenter;

public interface IResetPasswordPresenter {
	void requestVerifyCode(String phoneNumber);

	void resetPassword(String newPassword, String phoneNumber, String verifyCode);
}
