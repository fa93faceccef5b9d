/*
 * The actions the update screen asks of its presenter: save or delete a given user.
 */
package com.zalnovia.com.main.person.addressbook.user.update.presenter;

import com.zalnovia.com.common.bean.User;

public interface IUpdateUserPresenter {
    void updateUser(User user);
    void deleteUser(User user);
}
