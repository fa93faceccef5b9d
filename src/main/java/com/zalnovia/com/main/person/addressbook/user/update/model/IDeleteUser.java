/*
 * Contract for deleting a user, with the outcome reported through Callback instead of being
 * returned.
 */
package com.zalnovia.com.main.person.addressbook.user.update.model;

import com.zalnovia.com.common.bean.User;

public interface IDeleteUser {

    interface Callback {
        void onDeleteUserSuccess();
        void onDeleteUserFailure(int statusCode, String msg);
    }

    void deleteUser(User user, Callback callback);
}
