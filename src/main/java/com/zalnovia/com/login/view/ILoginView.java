package com.zalnovia.com.login.view;

import com.zalnovia.com.common.bean.Team;

import java.util.List;

/**
 * Every login outcome ends in exactly one of these callbacks, except onGetTeams, which leaves the
 * login unfinished.
 */
public interface ILoginView {

    // 获取团队
    void onGetTeams(List<Team> teams);

    // 登录成功
    void onLoginSucess();

    // 登录失败
    void onLoginFailed(String errorMessage);

    // 未订阅服务
    void onNotSubscribeService();

}
