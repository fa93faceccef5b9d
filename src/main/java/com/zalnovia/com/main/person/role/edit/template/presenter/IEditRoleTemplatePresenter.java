/*
 * Contract for the template presenter: build the section list and start a callback-based template
 * fetch.
 */
package com.zalnovia.com.main.person.role.edit.template.presenter;

import com.zalnovia.com.main.person.role.edit.manager.bean.EditRoleSection;

import java.util.List;

public interface IEditRoleTemplatePresenter {
    List<EditRoleSection> loadItems(boolean showTask);

    void requestTemplates();
}
