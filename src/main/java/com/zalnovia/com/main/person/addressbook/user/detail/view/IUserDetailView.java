/*
 * Callbacks a screen implements to receive either the loaded User or the error code and message.
 */
package com.zalnovia.com.main.person.addressbook.user.detail.view;

import com.zalnovia.com.common.bean.User;

public interface IUserDetailView {

    void onGetUserDetail(User user);

    void onGetUserDetailFailure(int errorCode, String errorMessage);
}
