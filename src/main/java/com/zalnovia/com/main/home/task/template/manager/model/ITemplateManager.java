package com.zalnovia.com.main.home.task.template.manager.model;

import com.zalnovia.com.common.bean.TaskTemplate;
import com.zalnovia.com.main.home.task.template.manager.bean.PublicTemplate;

import java.util.List;

/**
 * 模板管理: the team's own templates (switched on or off) and the public template library, from
 * which a template is added to the team's own.
 */
public interface ITemplateManager {

    void requestMyTemplates(Callback<List<TaskTemplate>> callback);

    void enableTemplate(String templateId, boolean enabled, Callback<Object> callback);

    void requestLibraryTemplates(Callback<List<PublicTemplate>> callback);

    void useTemplate(PublicTemplate template, Callback<Object> callback);

    interface Callback<T> {
        void onSuccess(T result);

        void onFailure(int code, String message);
    }
}
