package com.zalnovia.com.enterpage.view;

/**
 * IEnterPageView
 * Class Func: 登陆界面View接口
 */
public interface IEnterPageView {

    /**
     * 登录失败
     */
    void onLoginFailed(String message);
}
