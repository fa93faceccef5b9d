/*
 * Bridges the report screen and the overview service. requestStat forwards the time range to the
 * service, and the callback unpacks the JSON reply into counts and rating shares before calling
 * the view. Failures go to the view unchanged. The view is called from whatever thread the
 * service's callback runs on.
 */
package com.zalnovia.com.main.home.reportform.list.presenter;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.home.reportform.list.model.GetReportFormStatService;
import com.zalnovia.com.main.home.reportform.list.model.IGetReportFormStat;
import com.zalnovia.com.main.home.reportform.list.view.IReportFormView;

import java.util.ArrayList;
import java.util.List;

public class ReportFormPresenter implements IReportFormPresenter {

    private IReportFormView mView;
    private IGetReportFormStat mService;

    public ReportFormPresenter(IReportFormView view) {
        mView = view;
        // The service is created here rather than passed in, so each presenter owns its own
        // instance.
        mService = new GetReportFormStatService();
    }

    @Override
    public void requestStat(String startTime, String endTime) {
        mService.requestStat(startTime, endTime, new IGetReportFormStat.Callback() {
            @Override
            public void onGetReportFormStat(JSONObject object) {
                // 下单数 int
                int createCount = object.getIntValue("createCount");
                // 完单数 int
                int finishCount = object.getIntValue("finishCount");
                // 总入账流水 int
                int receiptFee = object.getIntValue("receiptFee");
                // 报修评价统计 JSONObject
                JSONObject evaStatMap = object.getJSONObject("evaStatMap");
                // 已结单统计 JSONObject
                JSONObject endStatMap = object.getJSONObject("endStatMap");
                // 评级1 int
                int grade1 = evaStatMap.getIntValue("grade1");
                // 评级2 int
                int grade2 = evaStatMap.getIntValue("grade2");
                // 评级3 int
                int grade3 = evaStatMap.getIntValue("grade3");
                // 评级4 int
                int grade4 = evaStatMap.getIntValue("grade4");
                // 评级5 int
                int grade5 = evaStatMap.getIntValue("grade5");
                // 已结单-总数 int
                int count = endStatMap.getIntValue("count");
                // 已结单-已验收 int
                int okCount = endStatMap.getIntValue("okCount");
                // 已结单-已拒收 int
                int failCount = endStatMap.getIntValue("failCount");
                // 已结单-已取消 int
                int cancelCount = endStatMap.getIntValue("cancelCount");

                //满意度统计
                int worstCount = grade1 + grade2;
                // Grades 1 and 2 together form the bad count, and the total covers every rated
                // reply. For grades 1 to 5 of 1, 1, 2, 3, 3, worstCount is 2 and totalCount is 10.
                int totalCount = worstCount + grade3 + grade4 + grade5;
                List<Float> list = new ArrayList<>();
                // With no ratings the list stays empty. This avoids dividing by zero and leaves
                // the pie chart with no slices.
                if (totalCount > 0) {
                    // Shares are added from grade 5 down to grade 1, so index 0 is the best grade.
                    // The example gives 0.3, 0.3, 0.2, 0.1, 0.1, which sum to 1.
                    list.add(grade5 / (float)totalCount);
                    list.add(grade4 / (float)totalCount);
                    list.add(grade3 / (float)totalCount);
                    list.add(grade2 / (float)totalCount);
                    list.add(grade1 / (float)totalCount);
                }

                // The arguments map createCount, finishCount and receiptFee to the first three
                // view slots. Next come the bad count, then okCount, failCount and cancelCount,
                // and last the overall count from endStatMap.
                mView.onGetStat(createCount, finishCount, receiptFee, worstCount, okCount, failCount, cancelCount, count, list);
            }

            @Override
            public void onGetReportFormStatFailure(int messageCode, String message) {
                mView.onGetStatFailure(messageCode, message);
            }
        });
    }

}
