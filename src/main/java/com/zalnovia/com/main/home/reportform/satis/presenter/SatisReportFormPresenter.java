package com.zalnovia.com.main.home.reportform.satis.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.helper.beanparser.TaskParser;
import com.zalnovia.com.main.home.evaluate.list.bean.EvaluateTask;
import com.zalnovia.com.main.home.reportform.satis.model.GetSatisReportFormStatService;
import com.zalnovia.com.main.home.reportform.satis.model.IGetSatisReportFormStat;
import com.zalnovia.com.main.home.reportform.satis.view.ISatisReportFormView;

import java.util.ArrayList;
import java.util.List;

public class SatisReportFormPresenter implements ISatisReportFormPresenter{

    private ISatisReportFormView mView;
    private IGetSatisReportFormStat mService;

    public SatisReportFormPresenter(final ISatisReportFormView view) {
        mView = view;
        mService = new GetSatisReportFormStatService();;
    }

    @Override
    public void requestStat(int evaId, String startTime, String endTime) {
        mService.requestStat(evaId, startTime, endTime, new IGetSatisReportFormStat.Callback() {
            @Override
            public void onGetSatisReportFormStat(final JSONObject data) {
                // A response missing "countMap" or "evaluateList" throws here, and the view then
                // gets neither callback.
                JSONObject countMap = data.getJSONObject("countMap");
                int grade1 = countMap.getIntValue("grade1");
                int grade2 = countMap.getIntValue("grade2");
                int grade3 = countMap.getIntValue("grade3");
                int grade4 = countMap.getIntValue("grade4");
                int grade5 = countMap.getIntValue("grade5");
                // Grades 1 and 2 count as dissatisfied, grade 3 as neutral, and grades 4 and 5 as
                // satisfied.
                int dissatisfied = grade1 + grade2;
                int total = dissatisfied + grade3 + grade4 + grade5;
                int satisfied = grade5 + grade4;
                List<Float> rates = new ArrayList<>();
                // When the total is zero the rates list stays empty, which avoids dividing by
                // zero.
                if (total > 0) {
                    // Rates run from grade 5 down to grade 1. For counts 5/3/1/1/0 over a total of
                    // 10, the list is 0.5, 0.3, 0.1, 0.1, 0.0.
                    rates.add((float)grade5 / total);
                    rates.add((float)grade4 / total);
                    rates.add((float)grade3 / total);
                    rates.add((float)grade2 / total);
                    rates.add((float)grade1 / total);
                }

                // The stats are sent before the task list, so the view receives two separate
                // callbacks for each success.
                mView.onGetReportFormStat(rates, satisfied, grade3, dissatisfied);

                JSONArray evaluateArray = data.getJSONArray("evaluateList");
                List<EvaluateTask> result = new ArrayList<>();
                for (int i = 0; i < evaluateArray.size(); i++) {
                    final JSONObject evaluateObj = evaluateArray.getJSONObject(i);
                    final Task task = TaskParser.parseTask(evaluateObj);
                    final String evaluateTime = evaluateObj.getString("eva_time");
                    final int evaluateType = evaluateObj.getIntValue("eva_type");
                    // The "overall_grade" field is stored as the evaluation grade.
                    final int evaluateState = evaluateObj.getIntValue("overall_grade");
                    final EvaluateTask evaluateTask = new EvaluateTask();
                    evaluateTask.setInfo(task);
                    evaluateTask.setEvaluateGrade(evaluateState);
                    evaluateTask.setEvaluateTime(evaluateTime);
                    evaluateTask.setEvaluateType(evaluateType);
                    result.add(evaluateTask);
                }
                mView.onGetReportFormTasks(result);
            }

            @Override
            public void onGetSatisReportFormStatFailure(int errcode, String errmsg) {
                mView.onGetReportFormStatFailure(errcode, errmsg);
            }
        });
    }
}
