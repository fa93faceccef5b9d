package com.zalnovia.com.register.perfect.model;

/**
 * IPerfectRegister
 * Class Func: 完善注册信息（姓名、密码）
 */
public interface IPerfectRegister {

    void perfectRegister(int teamId, int userId, String name, String password, Callback callback);

    interface Callback {
        void onPerfectRegisterSuccess();

        void onPerfectRegisterFailure(int errorCode, String message);
    }
}
