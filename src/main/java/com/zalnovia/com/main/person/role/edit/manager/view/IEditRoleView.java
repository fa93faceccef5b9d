package com.zalnovia.com.main.person.role.edit.manager.view;

import com.zalnovia.com.common.bean.Role;

/**
 * Results of the role editor's requests; failures carry a code and a message.
 */
public interface IEditRoleView {
    void onGetRoleDetail(Role role);

    void onGetRoleDetailFailure(int code, String msg);

    void onCreateRoleSuccess();

    void onCreateRoleFailure(int code, String msg);

    void onEditRoleSuccess();

    void onEditRoleFailure(int code, String msg);

    void onDeleteRoleSuccess();

    void onDeleteRoleFailure(int code, String msg);
}
