package com.zalnovia.com.login.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.login.model.ILogin;
import com.zalnovia.com.login.model.LoginService;
import com.zalnovia.com.login.view.ILoginView;
import com.zalnovia.com.teampicker.model.ITeamPicker;
import com.zalnovia.com.teampicker.model.TeamPickerService;

import java.util.List;

public class LoginPresenter implements ILoginPresenter {

    private Context mContext;
    private ILoginView mView;

    private ILogin mLoginService;
    // 选择团队
    private ITeamPicker mTeamPickerService;

    public LoginPresenter(Context context, ILoginView view){
        mContext = context;
        mView = view;
        mLoginService = new LoginService();
        mTeamPickerService = new TeamPickerService();
    }

    @Override
    public void requestTeams(final String account, final String password) {
        // 校验
        if (!validate(account, password)) {
            return;
        }
        // 获取团队
        mLoginService.requestTeams(account, password, new ILogin.LoginCallback() {
            @Override
            public void didGetTeams(List<Team> teams) {
                LoginPresenter.this.didGetTeams(teams, account, password);
            }

            @Override
            public void didGetTeamsFailed(int statusCode, String errorMessage) {
                // The status code is dropped; only the message reaches the view.
                mView.onLoginFailed(errorMessage);
            }
        });
    }

    /**
     * Null and empty are both rejected; the account is checked before the password, so only the
     * first error reaches the view.
     */
    private boolean validate(String account, String password) {
        if (account == null || account.length() == 0) {
            mView.onLoginFailed("手机号不能为空");
            return false;
        }
        if (password == null || password.length() == 0) {
            mView.onLoginFailed("密码不能为空");
            return false;
        }
        return true;
    }

    private void didGetTeams(List<Team> teams, String account, String password) {
        // An empty list means no team, so the account is treated as not subscribed.
        if (teams.size() == 0) {
            // 未订阅服务
            mView.onNotSubscribeService();

        } else if (teams.size() == 1) {
            Team team = teams.get(0);
            // A single team logs in directly only when its status is 3; any other status is
            // reported as not subscribed.
            if (team.getStatus() == 3) {
                selectTeam(team, account, password);
            } else {
                mView.onNotSubscribeService();
            }
        } else {
            // 选择团队
            mView.onGetTeams(teams);
        }
    }

    private void selectTeam(Team team, String account, String password) {
        mTeamPickerService.selectTeam(team, account, password, new ITeamPicker.TeamPickerCallback() {
            @Override
            public void onSuccess() {
                mView.onLoginSucess();
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                mView.onLoginFailed(errorMessage);
            }
        });
    }

    @Override
    public String getLastAccount() {
        // Reads the account stored under "LoginInfo"/"Account"; the result is an empty string, not
        // null, when nothing is stored.
        SharedPreferences sp = mContext.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
        return sp.getString("Account", "");
    }

    @Override
    public void detachView() {

    }

}
