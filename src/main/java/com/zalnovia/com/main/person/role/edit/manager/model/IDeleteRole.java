/*
 * Contract for deleting a role, whose nested callback reports either success or a failure code and
 * message.
 */
package com.zalnovia.com.main.person.role.edit.manager.model;

import com.zalnovia.com.common.bean.Role;

public interface IDeleteRole {

    void deleteRole(Role role, IDeleteRole.Callback callback);

    interface Callback {
        void onDeleteRoleSuccess();
        void onDeleteRoleFailure(int code, String msg);
    }
}
