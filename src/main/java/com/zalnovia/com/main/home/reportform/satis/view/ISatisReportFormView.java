package com.zalnovia.com.main.home.reportform.satis.view;

import com.zalnovia.com.main.home.evaluate.list.bean.EvaluateTask;

import java.util.List;

public interface ISatisReportFormView {

    /**
     * The rates are ordered from grade 5 down to grade 1 and are empty when there are no
     * evaluations. The mediumNumber value is the grade-3 count.
     */
    public void onGetReportFormStat(final List<Float> rates, int goodNumber, int mediumNumber, int badNumber);

    /**
     * Called after onGetReportFormStat with the parsed "evaluateList", in response order.
     */
    void onGetReportFormTasks(List<EvaluateTask> result);

    public void onGetReportFormStatFailure(int errcode, String errmsg);

}
