/*
 * Presenter contract for the template picker, with a single request for templates.
 */
package com.zalnovia.com.main.home.task.template.picker.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface ITemplatePickerPresenter extends IBasePresenter {
    void requestTemplates();
}
