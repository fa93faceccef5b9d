/*
 * Contract for loading one role by its numeric id; the callback receives either the Role or a
 * failure code and message.
 */
package com.zalnovia.com.main.person.role.edit.manager.model;

import com.zalnovia.com.common.bean.Role;

public interface IGetRoleDetail {

    void requestRoleDetail(int roleId, IGetRoleDetail.Callback callback);

    interface Callback {
        void onGetRoleDetail(Role role);
        void onGetRoleDetailFailure(int code, String msg);
    }
}
