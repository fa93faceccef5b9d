/*
 * Hooks the presenter calls on the edit screen: one success and one failure hook each for create
 * and for edit.
 */
package com.zalnovia.com.main.person.addressbook.department.edit.view;

public interface IEditDepartmentView {
    void onCreateDepartmentSuccess();

    void onCreateDepartmentFailure(int errorCode, String reason);

    void onEditDepartmentSuccess();

    void onEditDepartmentFailure(int errorCode, String reason);
}
