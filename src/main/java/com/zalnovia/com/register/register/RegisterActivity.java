/*
 * Registration screen that collects a company name, phone number and verification code. Through
 * the presenter it requests the code and submits the registration, and on success it opens the
 * completion screen with the new team id, user id and phone. Submitting is refused until the
 * agreement toggle is on. The presenter drives the code button's countdown through the two
 * countdown callbacks, which apply their changes on the UI thread.
 */
package com.zalnovia.com.register.register;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.privacy.PrivacyPolicyActivity;
import com.zalnovia.com.register.perfect.PerfectRegisterActivity;
import com.zalnovia.com.register.register.presenter.IRegisterPresenter;
import com.zalnovia.com.register.register.presenter.RegisterPresenter;
import com.zalnovia.com.register.register.view.IRegisterView;
import com.zalnovia.com.userProtocol.UserProtocolActivity;
import com.zalnovia.com.utils.KeyboardUtil;

public class RegisterActivity extends NavigationBackActivity implements IRegisterView {

    @BindView(R.id.et_company) EditText mCompanyText;
    @BindView(R.id.et_phone_number) EditText mPhoneText;
    @BindView(R.id.et_verify_code) EditText mVerifyCodeText;
    @BindView(R.id.btn_get_verify_code) Button mVerifyCodeButton;

    IRegisterPresenter mPresenter;

    /**
     * Each tap on the agree button flips this flag. It starts false, so registration is refused
     * until the first tap.
     */
    boolean mAgreeProto = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the annotated view fields and attaches the click handlers declared below.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        mPresenter = new RegisterPresenter(this);
    }

    private void initView() {
        configureToolbar("注册", true);
    }

    @OnClick(R.id.btn_get_verify_code)
    void getVerifyCode() {
        hideKeyboard();
        mPresenter.requestVerifyCode(mPhoneText.getText().toString());
    }

    @OnClick(R.id.btn_register)
    void register() {
        hideKeyboard();

        // This is checked before the progress HUD appears, so a refusal shows only the toast.
        if ( !mAgreeProto ) {
            showToast("请先同意《用户协议》和《隐私协议》",0);
            return;
        }

        // The HUD is dismissed in onRegisterSuccess.
        showHUD("正在注册...", KProgressHUD.Style.SPIN_INDETERMINATE);

        String companyName = mCompanyText.getText().toString();
        String phone = mPhoneText.getText().toString();
        String verifyCode = mVerifyCodeText.getText().toString();
        mPresenter.register(companyName, phone, verifyCode);
    }

    @OnClick(R.id.btn_agree)
    void agreeProto() {
        // Each tap toggles the flag and swaps the left drawable to match. Bounds are set to the
        // drawable's minimum size because setCompoundDrawables draws with whatever bounds the
        // drawable already has.
        mAgreeProto = !mAgreeProto;
        Button agreeButton = (Button)findViewById(R.id.btn_agree);
        if ( mAgreeProto ) {
            Drawable drawableLeft = getContext().getResources().getDrawable(R.drawable.ic_proto_checked);
            drawableLeft.setBounds( 0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            agreeButton.setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            Drawable drawableLeft = getContext().getResources().getDrawable(R.drawable.ic_proto_unchecked);
            drawableLeft.setBounds( 0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            agreeButton.setCompoundDrawables(drawableLeft, null, null, null);
        }
    }

    @OnClick(R.id.btn_proto)
    void lookForProto() {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_user_proto)
    void lookForUserProto() {
        Intent intent = new Intent(this, UserProtocolActivity.class);
        startActivity(intent);
    }

    /**
     * Hides the soft keyboard and clears focus from all three inputs before a click is handled.
     */
    private void hideKeyboard() {
        KeyboardUtil.hideKeyboard(this);
        mCompanyText.clearFocus();
        mPhoneText.clearFocus();
        mVerifyCodeText.clearFocus();
    }

    @Override
    public void onUpdateCountDownTime(final String time) {
        // Posting to the UI thread keeps the button update valid whichever thread calls this. The
        // button stays disabled while the countdown text is shown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mVerifyCodeButton.setText(time);
                mVerifyCodeButton.setEnabled(false);
            }
        });
    }

    @Override
    public void onCountDownTimeOver() {
        // When the countdown ends, this restores the label and re-enables the button so a new code
        // can be requested.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mVerifyCodeButton.setText("获取验证码");
                mVerifyCodeButton.setEnabled(true);
            }
        });
    }

    @Override
    public void onRegisterSuccess(int teamId, int userId) {
        dismissHUD();

        // The account is read again from the phone field here, so it is the field's current text
        // rather than the value captured when register was clicked.
        String account = mPhoneText.getText().toString();
        // 跳转到完整注册页面
        Intent intent = new Intent(this, PerfectRegisterActivity.class);
        // Team id, user id and account travel to the completion screen as extras under these three
        // keys.
        intent.putExtra("INTENT_KEY_TEAM", teamId);
        intent.putExtra("INTENT_KEY_USER", userId);
        intent.putExtra("INTENT_KEY_ACCOUNT", account);
        startActivity(intent);
    }

    @Override
    public void onRegisterFailure(int errorCode, String message) {
        showToast(message,0);
    }
}
