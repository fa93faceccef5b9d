/*
 * Contract for creating a department asynchronously, with the nested Callback reporting either a
 * bare success or an error code and reason.
 */
package com.zalnovia.com.main.person.addressbook.department.edit.model;

import com.zalnovia.com.common.bean.Department;

public interface ICreateDepartment {

    void createDepartment(Department department, Callback callback);

    interface Callback {
        void onCreateDepartmentSuccess();

        void onCreateDepartmentFailure(int errorCode, String reason);
    }
}
