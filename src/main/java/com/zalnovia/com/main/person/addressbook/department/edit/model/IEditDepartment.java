/*
 * Contract for editing a department asynchronously, with the nested Callback reporting either a
 * bare success or an error code and reason.
 */
package com.zalnovia.com.main.person.addressbook.department.edit.model;

import com.zalnovia.com.common.bean.Department;

public interface IEditDepartment {

    void editDepartment(Department department, Callback callback);

    interface Callback {
        void onEditDepartmentSuccess();

        void onEditDepartmentFailure(int errorCode, String reason);
    }
}
