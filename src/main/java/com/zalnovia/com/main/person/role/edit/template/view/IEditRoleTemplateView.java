/*
 * Callbacks the presenter calls with the parsed template list, or with a status code and reason on
 * failure.
 */
package com.zalnovia.com.main.person.role.edit.template.view;

import com.zalnovia.com.common.bean.TaskTemplate;

import java.util.List;

public interface IEditRoleTemplateView {
    void onGetTemplates(List<TaskTemplate> templates);
    void onGetTemplatesFailure(int statusCode, String reason);
}
