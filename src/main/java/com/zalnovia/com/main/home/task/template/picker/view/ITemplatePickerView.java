/*
 * View contract that receives either the templates the current user may use or an error.
 */
package com.zalnovia.com.main.home.task.template.picker.view;

import com.zalnovia.com.common.bean.TaskTemplate;

import java.util.List;

public interface ITemplatePickerView {
    void onGetTemplates(List<TaskTemplate> templates);
    void onGetTemplatesFailure(int code, String errMsg);
}
