/*
 * Contract for saving a user's details, with the outcome reported through Callback instead of
 * being returned.
 */
package com.zalnovia.com.main.person.addressbook.user.update.model;

import com.zalnovia.com.common.bean.User;

public interface IUpdateUser {

    interface Callback {
        void onUpdateUserSuccess();
        void onUpdateUserFailure(int statusCode, String msg);
    }

    void updateUser(User user, Callback callback);
}
