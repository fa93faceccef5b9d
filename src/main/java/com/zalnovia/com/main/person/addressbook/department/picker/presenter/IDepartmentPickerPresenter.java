/*
 * Defines the picker's two actions: loading all departments once, then moving to one by id.
 */
package com.zalnovia.com.main.person.addressbook.department.picker.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IDepartmentPickerPresenter extends IBasePresenter {
    void requestDepartments();
    void switchDepartment(int departmentId);
}
