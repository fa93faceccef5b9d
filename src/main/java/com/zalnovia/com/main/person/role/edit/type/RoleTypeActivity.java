/*
 * Lets the user pick which kind of role to create. Tapping the manager layout opens
 * EditManagerRoleActivity and the taker layout opens EditTakerRoleActivity. The click handlers are
 * wired by ButterKnife.bind in onCreate through the generated binding.
 */
package com.zalnovia.com.main.person.role.edit.type;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.main.person.role.edit.manager.EditManagerRoleActivity;
import com.zalnovia.com.main.person.role.edit.taker.EditTakerRoleActivity;
import com.zalnovia.com.utils.StatusBarUtil;

public class RoleTypeActivity extends NavigationBackActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_role_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Status bar and toolbar get the same blue, with a white title and the white back icon drawn
     * on it.
     */
    private void initView() {
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#129cff"));
        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("选择角色",Color.parseColor("#129cff"), true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);
    }

    @OnClick(R.id.manager_layout)
    void createManager() {
        // No role extra is put on this intent, unlike the edit path in RoleActivity, which adds
        // one under "INTENT_KEY_ROLE".
        Intent intent = new Intent(this, EditManagerRoleActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.taker_layout)
    void createTaker() {
        Intent intent = new Intent(this, EditTakerRoleActivity.class);
        startActivity(intent);
    }
}
