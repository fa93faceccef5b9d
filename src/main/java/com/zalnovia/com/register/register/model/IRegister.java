/*
 * Registration contract: company name, phone and code go in; team and user ids or an error code
 * come back through the callback.
 */
package com.zalnovia.com.register.register.model;

public interface IRegister {

    void register(String companyName, String phone, String verifyCode, Callback callback);

    interface Callback {

        void onRegisterSuccess(int teamId, int userId);

        void onRegisterFailure(int errCode, String message);
    }
}
