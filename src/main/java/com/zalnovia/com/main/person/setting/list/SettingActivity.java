package com.zalnovia.com.main.person.setting.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.manager.LoginManager;
import com.zalnovia.com.enterpage.EnterPageActivity;
import com.zalnovia.com.main.person.help.HelpActivity;
import com.zalnovia.com.main.person.setting.delete.DeleteAccountActivity;

/**
 * 设置: company information, deleting the account and logging out.
 */
public class SettingActivity extends NavigationBackActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        configureToolbar("设置");
    }

    @OnClick(R.id.help_layout)
    void help() {
        startActivity(new Intent(this, HelpActivity.class));
    }

    @OnClick(R.id.delete_account_layout)
    void deleteAccount() {
        startActivity(new Intent(this, DeleteAccountActivity.class));
    }

    @OnClick(R.id.btn_logout)
    void logout() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定退出登录？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The session is cleared before the enter page opens, so that page sees no
                        // logged-in user.
                        LoginManager.getInstance().logout();
                        Intent intent = new Intent(SettingActivity.this, EnterPageActivity.class);
                        // CLEAR_TASK drops every logged-in screen, so Back cannot return to them.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                })
                .create()
                .show();
    }
}
