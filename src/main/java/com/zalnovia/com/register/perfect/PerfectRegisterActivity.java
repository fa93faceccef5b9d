package com.zalnovia.com.register.perfect;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.main.MainActivity;
import com.zalnovia.com.register.perfect.presenter.IPerfectRegisterPresenter;
import com.zalnovia.com.register.perfect.presenter.PerfectRegisterPresenter;
import com.zalnovia.com.register.perfect.view.IPerfectRegisterView;
import com.zalnovia.com.utils.KeyboardUtil;

/**
 * PerfectRegisterActivity
 * Class Func: 注册第二步，填写姓名和密码；完成后以注册手机号登录新团队并进入主页
 */
public class PerfectRegisterActivity extends NavigationBackActivity implements IPerfectRegisterView {

    private EditText mNameText;
    private EditText mPasswordText;

    private int mTeamId;
    private int mUserId;
    private String mAccount;

    private IPerfectRegisterPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_perfect_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureToolbar("完善信息", true);

        mTeamId = getIntent().getIntExtra("INTENT_KEY_TEAM", 0);
        mUserId = getIntent().getIntExtra("INTENT_KEY_USER", 0);
        mAccount = getIntent().getStringExtra("INTENT_KEY_ACCOUNT");
        mPresenter = new PerfectRegisterPresenter(this);

        mNameText = findViewById(R.id.et_name);
        mPasswordText = findViewById(R.id.et_password);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(PerfectRegisterActivity.this);
            showHUD("正在提交...");
            mPresenter.perfectRegister(mTeamId, mUserId, mNameText.getText().toString().trim(),
                    mPasswordText.getText().toString(), mAccount);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void onPrefectRegisterSuccess() {
        showHUD("注册成功，正在登录...");
    }

    @Override
    public void onPerfectRegisterFailure(int errorCode, String message) {
        dismissHUD();
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onLoginSuccess() {
        runOnUiThread(() -> {
            dismissHUD();
            Intent intent = new Intent(PerfectRegisterActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
    }

    @Override
    public void onLoginFailed(int errorCode, String message) {
        dismissHUD();
        showToast(message, Toast.LENGTH_SHORT);
    }
}
