/*
 * Screen for resetting a forgotten password. It collects a phone number, a verification code and a
 * new password, and passes them to a ResetPasswordPresenter created in onCreate. The presenter
 * reports back through the IResetPasswordView methods: countdown ticks that lock the code button,
 * the end of the countdown, success, and error messages. Fields and click handlers are attached by
 * ButterKnife.bind, so no handler can run before onCreate has bound them.
 */
package com.zalnovia.com.forgetpwd;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.forgetpwd.presenter.IResetPasswordPresenter;
import com.zalnovia.com.forgetpwd.presenter.ResetPasswordPresenter;
import com.zalnovia.com.forgetpwd.view.IResetPasswordView;
import com.zalnovia.com.utils.KeyboardUtil;

/**
 * ForgetPasswordActivity
 * Class Func: 显示忘记密码
 */
public class ForgetPasswordActivity extends NavigationBackActivity implements IResetPasswordView{

    @BindView(R.id.btn_get_verify_code)
    Button mBtnVerifyCode;

    @BindView(R.id.btn_visible_pwd)
    ImageButton mBtnVisiblePwd;
    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.et_new_password)
    EditText mEtPassword;

    private IResetPasswordPresenter mPresenter;

    /**
     * Tracks whether the new password shows as plain text. visiblePassword toggles it and the
     * button's selected state mirrors it; it starts false to match the masked field.
     */
    private boolean mShownPassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick methods through
        // ForgetPasswordActivity_ViewBinding; the fields are null until this runs.
        ButterKnife.bind(this);
        configureToolbar("重置密码", true);
        initData();
    }

    private void initData() {
        mPresenter = new ResetPasswordPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_password;
    }

    // UI操作，获取验证码
    @OnClick(R.id.btn_get_verify_code)
    void getVerifyCode() {
        hideKeyboard();
        // Nothing is checked here, so an empty field is passed on as an empty string.
        mPresenter.requestVerifyCode(mEtPhoneNumber.getText().toString());
    }
    // 重置密码
    @OnClick(R.id.btn_reset_pwd)
    void resetPassword() {
        hideKeyboard();
        String newPwd = mEtPassword.getText().toString();
        String phoneNumber = mEtPhoneNumber.getText().toString();
        String verifyCode = mEtVerifyCode.getText().toString();
        // The presenter takes the new password first, then the phone number, then the code, which
        // is not the order the fields appear in.
        mPresenter.resetPassword(newPwd, phoneNumber, verifyCode);
    }
    // 显示密码
    @OnClick(R.id.btn_visible_pwd)
    void visiblePassword() {
        mShownPassword = !mShownPassword;
        mBtnVisiblePwd.setSelected(mShownPassword);
        if (mShownPassword) {
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the display mode changes.
        mEtPassword.setSelection(mEtPassword.getText().toString().length());
    }

    /*
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Focus is cleared from all three fields along with hiding the keyboard, so no field keeps
        // the cursor after a button press.
        KeyboardUtil.hideKeyboard(this);
        mEtPhoneNumber.clearFocus();
        mEtVerifyCode.clearFocus();
        mEtPassword.clearFocus();
    }

    @Override
    public void onUpdateCountDownTime(final String time) {
        // The countdown calls may come from another thread, so the button is updated through
        // runOnUiThread. It stays disabled on every tick until onCountDownTimeOver enables it
        // again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBtnVerifyCode.setText(time);
                mBtnVerifyCode.setEnabled(false);
            }
        });

    }

    @Override
    public void onCountDownTimeOver() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Restores the button's original label, so the user can request a new code.
                mBtnVerifyCode.setText("获取验证码");
                mBtnVerifyCode.setEnabled(true);
            }
        });
    }

    @Override
    public void onResetPasswordSuccess() {
        showToast("重置密码成功", Toast.LENGTH_SHORT);
        // Closes the screen after showing a short success toast.
        finish();
    }

    @Override
    public void onShowErrorMessage(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }
}
