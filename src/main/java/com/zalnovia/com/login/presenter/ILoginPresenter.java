package com.zalnovia.com.login.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface ILoginPresenter extends IBasePresenter {

    /**
     * Implementations validate input first and report every outcome through the view rather than a
     * return value.
     */
    void requestTeams(String account, String password);

    String getLastAccount();

}
