/*
 * Presenter contract that takes a filled-in User and starts creating it.
 */
package com.zalnovia.com.main.person.addressbook.user.create.presenter;

import com.zalnovia.com.common.bean.User;

public interface ICreateUserPresenter {
    void createUser(User user);
}
