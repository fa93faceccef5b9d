/*
 * Receives end-task results from the presenter: first the ratios and counts, then the parsed
 * tasks, or a failure code and message instead.
 */
package com.zalnovia.com.main.home.reportform.endtask.view;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

public interface IEndTaskReportFormView {

    void onGetReportFormStat(List<Float> evaItems, int totalCount, int okCount, int failedCount, int cancelledCount);
    void onGetReportFormStatFailure(int code, String errorMessage);
    void onGetReportFormTasks(List<Task> taskList);
}
