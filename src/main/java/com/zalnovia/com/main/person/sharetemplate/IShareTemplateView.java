/*
 * Callbacks that deliver the loaded task templates, or a failure code and message, to the share
 * screen.
 */
package com.zalnovia.com.main.person.sharetemplate;

import com.zalnovia.com.common.bean.TaskTemplate;

import java.util.List;

public interface IShareTemplateView {
    void onGetTemplates(List<TaskTemplate> templates);
    void onGetTemplatesFailure(int code, String message);
}
