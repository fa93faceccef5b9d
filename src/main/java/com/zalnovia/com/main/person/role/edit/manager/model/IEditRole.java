/*
 * Contract for updating a role; its nested callback reports success, or a failure with a code and
 * message.
 */
package com.zalnovia.com.main.person.role.edit.manager.model;

import com.zalnovia.com.common.bean.Role;

public interface IEditRole {

    void editRole(Role role, IEditRole.Callback callback);

    interface Callback {
        void onEditRoleSuccess();
        void onEditRoleFailure(int code, String msg);
    }
}
