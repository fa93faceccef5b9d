package com.zalnovia.com.teampicker.model;

import com.zalnovia.com.common.bean.Team;

/**
 * ITeamPicker
 * Class Func: 选择团队并登录
 */
public interface ITeamPicker {

    void selectTeam(Team team, String account, String password, TeamPickerCallback callback);

    interface TeamPickerCallback {
        void onSuccess();

        void onFailure(int errorCode, String errorDesc);
    }
}
