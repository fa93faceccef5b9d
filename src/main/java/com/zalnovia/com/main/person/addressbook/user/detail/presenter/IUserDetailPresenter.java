/*
 * Presenter contract through which a view asks for the user with the given id to be loaded.
 */
package com.zalnovia.com.main.person.addressbook.user.detail.presenter;

public interface IUserDetailPresenter {

    void requestUserDetail(int userId);
}
