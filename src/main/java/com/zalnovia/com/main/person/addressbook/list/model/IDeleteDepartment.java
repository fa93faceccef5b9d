/*
 * Declares how to delete a department and get the outcome back through a callback.
 */
package com.zalnovia.com.main.person.addressbook.list.model;

public interface IDeleteDepartment {
  void deleteDepartment(int departmentId, Callback callback);

  /**
   * Receives either the success notice or the error code and message.
   */
  interface Callback {
    void onDeleteDepartmentSuccess();
    void onDeleteDepartmentFailure(int errorCode, String errorMsg);
  }
}
