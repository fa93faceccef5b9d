/*
 * Declares what a role editing screen needs from its presenter: row and option lists built on
 * demand, and four role requests whose results come back through the view instead of as return
 * values.
 */
package com.zalnovia.com.main.person.role.edit.manager.presenter;

import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.main.person.role.edit.manager.bean.EditRoleSection;
import com.zalnovia.com.main.person.role.edit.picker.bean.EditRolePickerItem;

import java.util.List;

public interface IEditRolePresenter {

    List<EditRoleSection> loadManagerItems();

    List<EditRoleSection> loadTakerItems();

    List<EditRolePickerItem> loadTaskScopeItems();

    List<EditRolePickerItem> loadClientScopeItems();

    List<EditRolePickerItem> loadAddressScopeItems();

    List<EditRolePickerItem> loadServiceAreaItems();

    List<EditRolePickerItem> loadServiceDistanceItems();

    List<EditRolePickerItem> loadClientInfoItems();

    /**
     * Returns nothing; success or failure comes back later through the view.
     */
    void createRole(Role role);

    void editRole(Role role);

    void deleteRole(Role role);

    void requestRoleDetail(Role role);
}
