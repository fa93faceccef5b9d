package com.zalnovia.com.enterpage.presenter;

/**
 * IEnterPagePresenter
 * Class Func: 登陆信息Presenter接口
 */
public interface IEnterPagePresenter {

    /**
     * 自动登录
     */
    boolean autoLogin();
}
