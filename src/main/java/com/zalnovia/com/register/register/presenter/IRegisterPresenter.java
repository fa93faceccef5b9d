/*
 * Actions the registration screen asks of its presenter: sending a verification code and
 * submitting the registration.
 */
package com.zalnovia.com.register.register.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IRegisterPresenter extends IBasePresenter {

    void requestVerifyCode(String phone);

    void register(String companyName, String phone, String verifyCode);
}
