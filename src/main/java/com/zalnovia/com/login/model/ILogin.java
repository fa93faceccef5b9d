package com.zalnovia.com.login.model;

import com.zalnovia.com.common.bean.Team;

import java.util.List;

/**
 * ILogin
 * Class Func: 用账号密码获取所属团队
 */
public interface ILogin {

    void requestTeams(String account, String password, LoginCallback callback);

    interface LoginCallback {
        void didGetTeams(List<Team> teams);

        /**
         * Gets the status code and description of the failed request.
         */
        void didGetTeamsFailed(int statusCode, String errorMessage);
    }
}
