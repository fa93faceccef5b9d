/*
 * Presenter contract for the profile screen: build its row list and start an avatar change.
 */
package com.zalnovia.com.main.person.userinfo.list.presenter;

import com.zalnovia.com.main.person.addressbook.user.edit.bean.EditUserItem;

import java.util.List;

public interface IUserInfoPresenter {
    List<EditUserItem> loadItems();

    void updateAvatar(final String avatar);
}
