/*
 * Lists the teams passed in the launching Intent. When one is tapped, it asks the presenter to log
 * in to that team with the account and password from the same Intent. A progress HUD covers the
 * wait. The presenter answers through the view callbacks, which dismiss the HUD and then open the
 * main screen in a fresh task, show a toast with the failure message, or open the login-failed
 * screen.
 */
package com.zalnovia.com.teampicker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.login.LoginFailedActivity;
import com.zalnovia.com.main.MainActivity;
import com.zalnovia.com.teampicker.presenter.ITeamPickerPresenter;
import com.zalnovia.com.teampicker.presenter.TeamPickerPresenter;
import com.zalnovia.com.teampicker.view.ITeamPickerView;

import java.util.List;

public class TeamPickerActivity extends NavigationBackActivity implements ITeamPickerView {

    @BindView(R.id.rv_team_list)
    RecyclerView mRecyclerView;

    private TeamPickerAdapter mAdapter;
    private List<Team> mTeams;

    private String mAccount;
    private String mPassword;

    private ITeamPickerPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_team_picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initView, which uses mRecyclerView.
        ButterKnife.bind(this);

        configureToolbar("", true);

        initData();
        initView();
    }

    private void initData() {
        // These extra keys must match the ones the launching screen puts into the Intent.
        mTeams = getIntent().getParcelableArrayListExtra("INTENT_KEY_TEAMS");
        mAccount = getIntent().getStringExtra("INTENT_KEY_ACCOUNT");
        mPassword = getIntent().getStringExtra("INTENT_KEY_PASSWORD");
        mPresenter = new TeamPickerPresenter(this);
    }

    private void initView() {
        configureToolbar("", Color.parseColor("#ffffff"), true);

        mAdapter = new TeamPickerAdapter(mTeams);
        mAdapter.setPickerListener(new TeamPickerAdapter.TeamPickerListener() {
            @Override
            public void onClickTeam(int position) {
                selectTeam(position);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void selectTeam(int position) {
        showHUD("正在登录...", KProgressHUD.Style.SPIN_INDETERMINATE);
        // The adapter has already removed the header offset, so position indexes mTeams directly.
        Team team = mTeams.get(position);
        mPresenter.selectTeam(team, mAccount, mPassword);
    }

    @Override
    public void onLoginSuccess() {
        dismissHUD();
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task drops the login and picker screens from the back stack, so pressing
        // back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onLoginFailure(int code, String message) {
        dismissHUD();
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onNotSubscribeService() {
        dismissHUD();
        // Unlike the success path, the task is kept here, so pressing back returns to this picker.
        Intent intent = new Intent(this, LoginFailedActivity.class);
        startActivity(intent);
    }
}
