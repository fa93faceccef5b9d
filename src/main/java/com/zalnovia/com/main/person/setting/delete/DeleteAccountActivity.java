/*
 * Screen for deleting an account whose only action is a button that dials a fixed service number.
 * It sets a back-enabled toolbar title in onCreate and hands its layout id to the base class
 * through getLayoutResId. ButterKnife routes the button click to phone().
 */
package com.zalnovia.com.main.person.setting.delete;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.helper.PhoneHelper;

public class DeleteAccountActivity extends NavigationBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        configureToolbar("注销账号", true);
    }

    @OnClick(R.id.btn_phone)
    void phone() {
        // The number is a constant, so every tap dials the same line through PhoneHelper.
        PhoneHelper.phone(getContext(),"400-0000-000");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delete_account;
    }
}
