package com.zalnovia.com.teampicker.presenter;

import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.teampicker.model.ITeamPicker;
import com.zalnovia.com.teampicker.model.TeamPickerService;
import com.zalnovia.com.teampicker.view.ITeamPickerView;

/**
 * TeamPickerPresenter
 * Class Func: 登录到所选团队; a team that is not enabled (status 3) has not subscribed the service.
 */
public class TeamPickerPresenter implements ITeamPickerPresenter {

    private ITeamPickerView mView;
    private ITeamPicker mTeamPickerService;

    public TeamPickerPresenter(ITeamPickerView view) {
        mView = view;
        mTeamPickerService = new TeamPickerService();
    }

    @Override
    public void selectTeam(Team team, String account, String password) {
        if (team.getStatus() != Team.TEAM_STATUS_ENABLED) {
            // 未订阅服务
            mView.onNotSubscribeService();
            return;
        }
        mTeamPickerService.selectTeam(team, account, password, new ITeamPicker.TeamPickerCallback() {
            @Override
            public void onSuccess() {
                mView.onLoginSuccess();
            }

            @Override
            public void onFailure(int errorCode, String errorDesc) {
                mView.onLoginFailure(errorCode, errorDesc);
            }
        });
    }

    @Override
    public void detachView() {

    }
}
