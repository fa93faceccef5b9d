/*
 * Operations the department edit view can request: create a department or edit an existing one.
 */
package com.zalnovia.com.main.person.addressbook.department.edit.presenter;

import com.zalnovia.com.common.bean.Department;

public interface IEditDepartmentPresenter {

    void createDepartment(Department department);

    void editDepartment(Department department);
}
