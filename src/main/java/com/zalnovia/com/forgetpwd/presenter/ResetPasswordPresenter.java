/*
 * Checks the reset-password form input, calls the verification-code and password-reset services,
 * and reports every outcome back to the view. A code request needs a non-empty phone number of
 * exactly 11 characters. On success it starts a once-per-second countdown that pushes labels to
 * the view. A reset checks phone number, code and new password for emptiness, in that order, and
 * shows only the first message that fails. Service failures pass the service's own message
 * straight to the view's error display.
 */
package com.zalnovia.com.forgetpwd.presenter;

import com.zalnovia.com.forgetpwd.model.GetVerifyCodeService;
import com.zalnovia.com.forgetpwd.model.IGetVerifyCode;
import com.zalnovia.com.forgetpwd.model.IResetPasswordModel;
import com.zalnovia.com.forgetpwd.model.ResetPasswordService;
import com.zalnovia.com.forgetpwd.view.IResetPasswordView;

import java.util.Timer;
import java.util.TimerTask;

public class ResetPasswordPresenter implements IResetPasswordPresenter {
    private IResetPasswordView mView;
    private IGetVerifyCode mGetVerifyCodeService;
    private IResetPasswordModel mResetPasswordService;


    /**
     * The countdown that is currently running, or null when none is running; startCountDownTimer
     * cancels it before starting a new one.
     */
    private Timer mTimer;
    /**
     * Seconds left on the countdown. The timer task reads and decrements it on each tick.
     */
    private int mTime;

    public ResetPasswordPresenter(IResetPasswordView view) {
        mView = view;
        mGetVerifyCodeService = new GetVerifyCodeService();
        mResetPasswordService = new ResetPasswordService();
    }

    @Override
    public void requestVerifyCode(final String phoneNumber) {
        // Only the length is checked, not whether the characters are digits. The parameter must be
        // non-null, since length() is called on it directly.
        if (phoneNumber.length() == 0) {
            mView.onShowErrorMessage("请填写手机号码");
            return;
        }
        if (phoneNumber.length() != 11) {
            mView.onShowErrorMessage("请输入正确的手机号码");
            return;
        }
        mGetVerifyCodeService.requestVerifyCode(2, phoneNumber, new IGetVerifyCode.Callback() {
            @Override
            public void onSuccess() {
                startCountDownTimer();
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.onShowErrorMessage(msg);
            }
        });
    }

    /**
     * Each success starts a new Timer and resets mTime to 60; an earlier timer is cancelled first,
     * so only one countdown runs at a time.
     */
    private void startCountDownTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTime = 60;
        final Timer timer = new Timer();
        mTimer = timer;
        // Delay 0 and period 1000 ms. The first tick runs at once and shows 60s; the tick that
        // shows 0s drops mTime to -1 and ends it. The view gets 61 updates over about 60 seconds.
        // These view calls run on the Timer's background thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                String str = "倒计时:" + mTime + "s";
                mView.onUpdateCountDownTime(str);
                mTime--;
                if (mTime < 0) {
                    mView.onCountDownTimeOver();
                    timer.cancel();
                    // If a newer request has replaced mTimer in the meantime, the field is left
                    // alone, so the newer countdown is not forgotten.
                    if (mTimer == timer) {
                        mTimer = null;
                    }
                }
            }
        }, 0, 1000);
    }

    @Override
    public void resetPassword(final String newPassword,final String phoneNumber, String verifyCode) {
        if (phoneNumber.length() == 0) {
            mView.onShowErrorMessage("手机号码不能为空");
            return;
        }

        if (verifyCode.length() == 0) {
            mView.onShowErrorMessage("验证码不能为空");
            return;
        }

        if (newPassword.length() == 0) {
            mView.onShowErrorMessage("新密码不能为空");
            return;
        }

        // Runs only after all three fields are non-empty; the result reaches the view through the
        // success or failure callback.
        mResetPasswordService.resetPassword(newPassword, phoneNumber, verifyCode, new IResetPasswordModel.Callback() {
            @Override
            public void onSuccess() {
                mView.onResetPasswordSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.onShowErrorMessage(msg);
            }
        });
    }
}
