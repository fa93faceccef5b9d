/*
 * Presenter contract for completing a registration, then logging the new account into its team by
 * id.
 */
package com.zalnovia.com.register.perfect.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IPerfectRegisterPresenter extends IBasePresenter  {
    void perfectRegister(int teamId, int userId, String name, String password, String phone);
    void login(int teamId, String account, String password);
}
