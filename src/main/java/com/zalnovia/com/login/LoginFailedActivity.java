package com.zalnovia.com.login;

import android.os.Bundle;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;

/**
 * LoginFailedActivity
 * Class Func: 未订阅服务; shown when the account's team has not subscribed, with back as the only way on.
 */
public class LoginFailedActivity extends NavigationBackActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_failed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the title is set; the layout holds the page's content.
        configureToolbar("登录失败");
    }
}
