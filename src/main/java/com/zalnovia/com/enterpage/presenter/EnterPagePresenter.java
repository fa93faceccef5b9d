/*
 * Restores a saved login when the entry page starts. It reads the account, password and team id
 * from the private "LoginInfo" preferences and, if a team id is stored, asks the team picker
 * service to select that team with those credentials. A failure reaches the view as a message.
 */
package com.zalnovia.com.enterpage.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.enterpage.view.IEnterPageView;
import com.zalnovia.com.teampicker.model.ITeamPicker;
import com.zalnovia.com.teampicker.model.TeamPickerService;

/**
 * EnterPagePresenter
 * Class Func: 登录信息Presenter
 */
public class EnterPagePresenter implements IEnterPagePresenter {

    private Context mContext;
    private IEnterPageView mView;
    private ITeamPicker mTeamPickerService;

    public EnterPagePresenter(Context context, IEnterPageView view) {
        mContext = context;
        mView = view;
        mTeamPickerService = new TeamPickerService();
    }

    /**
     *  自动登录
     */
    @Override
    public boolean autoLogin() {
        SharedPreferences preferences = mContext.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
        String account = preferences.getString("Account", "");
        String password = preferences.getString("Password", "");
        int team = preferences.getInt("Team", 0);
        // A team of 0 (the default when the key is absent) or below means there is no cached
        // login, so no request is sent and false is returned. True only means the request was
        // started, not that it succeeded.
        if (team > 0) {
            // The cached team carries only its id; no other team data is restored from
            // preferences.
            Team cachedTeam = new Team();
            cachedTeam.setTeamId(team);
            selectTeam(cachedTeam, account, password);
            return true;
        }
        return false;
    }

    private void selectTeam(Team team, String account, String password) {
        mTeamPickerService.selectTeam(team, account, password, new ITeamPicker.TeamPickerCallback() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int errorCode, String errorDesc) {
                // The error code is dropped; the view receives only the description text.
                mView.onLoginFailed(errorDesc);
            }
        });
    }
}
