/*
 * Contract for loading a user by id, with the outcome reported through the nested Callback as
 * either a User or an error code and message.
 */
package com.zalnovia.com.main.person.addressbook.user.detail.model;

import com.zalnovia.com.common.bean.User;

public interface IGetUserDetail {

    void requestUserDetail(int userId, Callback callback);

    interface Callback {

        void onGetUserDetail(User user);

        void onGetUserDetailFailure(int errorCode, String errorMessage);
    }
}
