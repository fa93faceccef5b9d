package com.zalnovia.com.main.person.role.list.view;

/**
 * The role list screen, told when the team's role list has been loaded again.
 */
public interface IRoleView {
    /**
     * No roles are passed, only that they were loaded again.
     */
    void onGetRoles();
}
