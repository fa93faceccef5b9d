/*
 * Turns the end-task statistics reply into view updates. requestStat asks the service for data. On
 * success it derives completion ratios and a parsed task list and passes them to the view, while
 * failures go straight to the view. The presenter creates and owns its service instance and holds
 * the view for its whole life.
 */
package com.zalnovia.com.main.home.reportform.endtask.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.helper.beanparser.TaskParser;
import com.zalnovia.com.main.home.reportform.endtask.model.GetEndTaskReportFormStatService;
import com.zalnovia.com.main.home.reportform.endtask.model.IGetEndTaskReportFormStat;
import com.zalnovia.com.main.home.reportform.endtask.view.IEndTaskReportFormView;

import java.util.ArrayList;
import java.util.List;

public class EndTaskReportFormPresenter implements IEndTaskReportFormPresenter {

    private IEndTaskReportFormView mView;
    private IGetEndTaskReportFormStat mService;

    public EndTaskReportFormPresenter(IEndTaskReportFormView view) {
        this.mView = view;

        mService = new GetEndTaskReportFormStatService();
    }

    @Override
    public void requestStat(int dateType, String startDate, String endDate) {

        mService.requestStat(dateType, startDate, endDate, new IGetEndTaskReportFormStat.Callback() {
            @Override
            public void onGetEndTaskReportFormStat(JSONObject object) {

                // The reply must contain countMap and taskList. Any count field missing from
                // countMap reads as 0 through getIntValue.
                JSONObject countMap = object.getJSONObject("countMap");
                int count = countMap.getIntValue("count");
                int okCount = countMap.getIntValue("okCount");
                int failCount = countMap.getIntValue("failCount");
                int cancelCount = countMap.getIntValue("cancelCount");

                List<Float> evaItems = new ArrayList<>();

                // Ratios are added only when count is positive, so a zero total gives an empty
                // list instead of dividing by zero. Casting before dividing keeps the fraction:
                // okCount 7 of count 10 gives 0.7 rather than 0.
                if (count > 0) {
                    evaItems.add((float) okCount / count);
                    evaItems.add((float) failCount / count);
                    evaItems.add((float) cancelCount / count);
                }

                // Stats reach the view before the task list, in two separate calls.
                mView.onGetReportFormStat(evaItems, count, okCount, failCount, cancelCount);

                JSONArray taskArr = object.getJSONArray("taskList");
                List<Task> taskList = new ArrayList<>();
                for (int i = 0; i < taskArr.size(); i++) {

                    JSONObject taskObject = taskArr.getJSONObject(i);
                    taskList.add(TaskParser.parseTask(taskObject));
                }

                mView.onGetReportFormTasks(taskList);
            }

            @Override
            public void onGetEndTaskReportFormStatFailure(int code, String errorMessage) {
                mView.onGetReportFormStatFailure(code, errorMessage);
            }
        });
    }
}
