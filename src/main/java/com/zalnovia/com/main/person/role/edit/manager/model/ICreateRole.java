/*
 * Contract for creating a role, whose nested callback reports either success or a failure with its
 * code and message.
 */
package com.zalnovia.com.main.person.role.edit.manager.model;

import com.zalnovia.com.common.bean.Role;

public interface ICreateRole {

    void createRole(Role role, ICreateRole.Callback callback);

    interface Callback {
        void onCreateRoleSuccess();
        void onCreateRoleFailure(int code, String msg);
    }
}
