package com.zalnovia.com.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.forgetpwd.ForgetPasswordActivity;
import com.zalnovia.com.login.presenter.ILoginPresenter;
import com.zalnovia.com.login.presenter.LoginPresenter;
import com.zalnovia.com.login.view.ILoginView;
import com.zalnovia.com.main.MainActivity;
import com.zalnovia.com.teampicker.TeamPickerActivity;
import com.zalnovia.com.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * LoginActivity
 * Class Func: 登录; account and password, then straight to the main screen, the team picker or
 * the not-subscribed screen, as LoginPresenter decides.
 */
public class LoginActivity extends NavigationBackActivity implements ILoginView {

    private EditText mAccountText;
    private EditText mPasswordText;
    private ILoginPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureToolbar("登录");
        mPresenter = new LoginPresenter(this, this);

        mAccountText = findViewById(R.id.et_account);
        mPasswordText = findViewById(R.id.et_password);
        Button loginButton = findViewById(R.id.btn_login);
        TextView forgetPasswordButton = findViewById(R.id.btn_forget_password);

        // Prefills the account last used, so only the password needs typing.
        mAccountText.setText(mPresenter.getLastAccount());
        loginButton.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(LoginActivity.this);
            showHUD("登录中...");
            // The account is trimmed, but the password is sent as typed, spaces included.
            // onGetTeams reads both fields the same way.
            mPresenter.requestTeams(mAccountText.getText().toString().trim(), mPasswordText.getText().toString());
        });
        forgetPasswordButton.setOnClickListener(v ->
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this activity from the presenter once it is destroyed.
        mPresenter.detachView();
    }

    @Override
    public void onGetTeams(List<Team> teams) {
        dismissHUD();
        Intent intent = new Intent(this, TeamPickerActivity.class);
        // putParcelableArrayListExtra takes an ArrayList, so the list is copied into one.
        intent.putParcelableArrayListExtra("INTENT_KEY_TEAMS", new ArrayList<>(teams));
        intent.putExtra("INTENT_KEY_ACCOUNT", mAccountText.getText().toString().trim());
        intent.putExtra("INTENT_KEY_PASSWORD", mPasswordText.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onLoginSucess() {
        dismissHUD();
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task leaves the main screen as the only activity, so back does not return
        // to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onLoginFailed(String errorMessage) {
        showToast(errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void onNotSubscribeService() {
        dismissHUD();
        startActivity(new Intent(this, LoginFailedActivity.class));
    }
}
