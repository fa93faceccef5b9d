/*
 * Declares a user search by keyword with results returned through a callback.
 */
package com.zalnovia.com.main.person.addressbook.list.model;

import com.zalnovia.com.common.bean.User;

import java.util.List;

public interface ISearchUser {

  void searchUser(String key, Callback callback);

  /**
   * Receives the matching users, or the error code and message.
   */
  interface Callback {
    void onSearchUsers(List<User> users);
    void onSearchUsersFailure(int errorCode, String errorMsg);
  }
}
