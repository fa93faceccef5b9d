/*
 * Contract for the model that creates a member, reporting the result asynchronously through a
 * Callback.
 */
package com.zalnovia.com.main.person.addressbook.user.create.model;

import com.zalnovia.com.common.bean.User;

public interface ICreateUser {

    interface Callback {
        void onCreateUserSuccess();
        void onCreateUserFailure(int code, String message);
    }

    void createUser(User user, Callback callback);
}
