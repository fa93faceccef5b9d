package com.zalnovia.com.teampicker.view;

/**
 * ITeamPickerView
 * Class Func: 选择团队界面
 */
public interface ITeamPickerView {

    // 登录成功
    void onLoginSuccess();

    // 登录失败
    void onLoginFailure(int code, String message);

    // 未订阅服务
    void onNotSubscribeService();
}
