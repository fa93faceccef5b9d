/*
 * Declares how to request one department's users and get them back through a callback.
 */
package com.zalnovia.com.main.person.addressbook.list.model;

import com.zalnovia.com.common.bean.User;

import java.util.List;

public interface IGetDepartmentUsers {

  void requestUsers(int departmentId, Callback callback);

  /**
   * Receives the user list, or the error code and message.
   */
  interface Callback {
    void onGetUsers(List<User> users);
    void onGetUsersFailure(int errorCode, String errorMsg);
  }
}
