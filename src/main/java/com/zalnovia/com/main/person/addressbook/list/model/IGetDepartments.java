/*
 * Declares how to request the team's department list and get it back through a callback.
 */
package com.zalnovia.com.main.person.addressbook.list.model;

import com.zalnovia.com.common.bean.Department;

import java.util.List;

public interface IGetDepartments {

  void requestDepartments(Callback callback);

  /**
   * Receives the department list, or the error code and message.
   */
  interface Callback {
    void onGetDepartments(List<Department> departments);
    void onGetDepartmentsFailure(int errorCode, String errorMsg);
  }
}
