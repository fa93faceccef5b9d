/*
 * Callback contract for the newly-report view: it receives the stat items, a list of templates
 * with a total count, or a failure code and message.
 */
package com.zalnovia.com.main.home.reportform.newly.view;

import com.zalnovia.com.main.home.reportform.newly.bean.NewlyReportFormItem;
import com.zalnovia.com.main.home.reportform.newly.bean.NewlyReportFormTemplate;

import java.util.List;

public interface INewlyReportFormView {

    void onGetNewlyReportFormStat(List<NewlyReportFormItem> list);
    void onGetNewlyReportFormTemplates(List<NewlyReportFormTemplate> list, int total);
    void onGetNewlyReportFormStatFailure(int code, String message);
}
