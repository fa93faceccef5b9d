/*
 * Shows the logged-in user's team details under a blue toolbar and offers a button that starts a
 * phone call. Views are bound in onCreate before initView fills them from the login data held by
 * DataHandler, so those two calls must stay in that order. An empty short name falls back to the
 * full name, and an empty expiry date is shown as permanently valid.
 */
package com.zalnovia.com.main.person.help;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.PhoneHelper;
import com.zalnovia.com.utils.StatusBarUtil;

public class HelpActivity extends NavigationBackActivity {
    @BindView(R.id.tv_team_id)
    TextView mTeamIdText;
    @BindView(R.id.tv_company)
    TextView mCompanyText;
    @BindView(R.id.tv_max_number)
    TextView mMaxUserNumberText;
    @BindView(R.id.tv_current_number)
    TextView mCurrentUserNumberText;
    @BindView(R.id.tv_expired_time)
    TextView mExpiredTimeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which writes to the bound TextViews and would
        // otherwise find them null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("企业信息", Color.parseColor("#129cff"), true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        Team team = DataHandler.getInstance().getUserDataHandler().getLoginUser().getTeam();

        // Numbers are turned into strings first, because setText with a bare int treats the value
        // as a string resource id.
        mTeamIdText.setText("" + team.getTeamId());
        if (!TextUtils.isEmpty(team.getShortName())) {
            mCompanyText.setText(team.getShortName());
        } else {
            mCompanyText.setText(team.getFullName());
        }
        mMaxUserNumberText.setText("" + team.getMaxUserNumber());
        mCurrentUserNumberText.setText("" + team.getCurrentUserNumber());
        if (TextUtils.isEmpty(team.getExpiredDate())) {
            mExpiredTimeText.setText("永久有效");
        } else {
            mExpiredTimeText.setText(team.getExpiredDate());
        }
    }

    @OnClick(R.id.btn_phone)
    void phone() {
        PhoneHelper.phone(getContext(), "400-000-0000");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_help;
    }
}
