/*
 * Checks registration input from the view, hands verification-code requests and team registration
 * to their services, and relays results back through onRegisterFailure or onRegisterSuccess. A
 * successful code request starts a 60-second countdown driven by a Timer, which pushes a label to
 * the view each second and then signals the end. detachView cancels that timer, so the owner
 * should call it when the view goes away.
 */
package com.zalnovia.com.register.register.presenter;

import android.text.TextUtils;

import com.zalnovia.com.forgetpwd.model.GetVerifyCodeService;
import com.zalnovia.com.forgetpwd.model.IGetVerifyCode;
import com.zalnovia.com.register.register.model.IRegister;
import com.zalnovia.com.register.register.model.RegisterService;
import com.zalnovia.com.register.register.view.IRegisterView;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterPresenter implements IRegisterPresenter {

    private IRegisterView mView;
    private IGetVerifyCode mGetVerifyCodeService;
    private IRegister mRegisterService;
    /**
     * mTimer is null whenever no countdown is running; mTime holds the seconds still to show.
     */
    private Timer mTimer;
    private int mTime;

    public RegisterPresenter(IRegisterView view) {
        mView = view;
        mGetVerifyCodeService = new GetVerifyCodeService();
        mRegisterService = new RegisterService();
    }

    @Override
    public void detachView() {
        stopCountDownTimer();
    }

    @Override
    public void requestVerifyCode(String phone) {

        // Only the length is checked: empty input, or any length other than 11, is rejected with
        // error code 0 before any request is sent.
        if (phone.length() == 0) {
            mView.onRegisterFailure(0, "请填写手机号码");
            return;
        }
        if (phone.length() != 11) {
            mView.onRegisterFailure(0, "请输入正确的手机号码");
            return;
        }

        mGetVerifyCodeService.requestVerifyCode(1, phone, new IGetVerifyCode.Callback() {
            @Override
            public void onSuccess() {
                startCountDownTimer();
            }

            @Override
            public void onFailure(int errCode, String message) {
                mView.onRegisterFailure(errCode, message);
            }
        });
    }

    private void startCountDownTimer() {
        // The count is reset and the old timer is cancelled first, so a repeated code request
        // restarts at 60 instead of running two timers.
        mTime = 60;
        stopCountDownTimer();

        mTimer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                // Runs on the Timer's thread once every 1000 ms, starting at once. It shows 60, 59
                // and so on down to 0. After 0 is shown the count drops to -1, the end is
                // signalled and the timer cancels itself, so there are 61 updates in all.
                String msg = "倒计时:" + mTime + "s";
                mView.onUpdateCountDownTime(msg);
                mTime--;
                if (mTime < 0) {
                    mView.onCountDownTimeOver();
                    stopCountDownTimer();
                }
            }
        };
        mTimer.schedule(task, 0, 1000);
    }

    private void stopCountDownTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void register(String companyName, String phone, String verifyCode) {
        if (!isValidInfo(companyName, phone, verifyCode)) {
            return;
        }

        mRegisterService.register(companyName, phone, verifyCode, new IRegister.Callback() {
            @Override
            public void onRegisterSuccess(int teamId, int userId) {
                mView.onRegisterSuccess(teamId, userId);
            }

            @Override
            public void onRegisterFailure(int errCode, String message) {
                mView.onRegisterFailure(errCode, message);
            }
        });
    }

    /**
     * Checks the fields in order and reports only the first empty one, with error code 0.
     */
    private boolean isValidInfo(String companyName, String phone, String verifyCode) {
        if (TextUtils.isEmpty(companyName)) {
            mView.onRegisterFailure(0, "企业名称不能为空");
            return false;
        }

        if (TextUtils.isEmpty(phone)) {
            mView.onRegisterFailure(0, "手机号不能为空");
            return false;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            mView.onRegisterFailure(0, "验证码不能为空");
            return false;
        }

        return true;
    }
}
