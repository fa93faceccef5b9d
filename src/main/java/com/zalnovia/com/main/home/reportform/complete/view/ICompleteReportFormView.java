/*
 * Callbacks the presenter uses to deliver results: trend items, then templates with their
 * percentages and the summed count, or a failure code and message.
 */
package com.zalnovia.com.main.home.reportform.complete.view;

import com.zalnovia.com.main.home.reportform.newly.bean.NewlyReportFormItem;
import com.zalnovia.com.main.home.reportform.newly.bean.NewlyReportFormTemplate;

import java.util.List;

public interface ICompleteReportFormView {

    void onGetCompleteReportFormStat(List<NewlyReportFormItem> items);

    void onGetCompleteReportFormTemplates(List<NewlyReportFormTemplate> templates, int count);

    void onGetCompleteReportFormStatFailure(int code, String message);
}
