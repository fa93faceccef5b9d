/*
 * Fetches completed-report statistics for a date range through GetCompleteReportFormStatService
 * and turns the JSON reply into view data. The success callback first builds one
 * NewlyReportFormItem per trendDataList entry and hands that list to the view. It then maps each
 * templateDataList entry to a NewlyReportFormTemplate, sums the template counts, sets each
 * template's share of that sum, and passes the templates with the total to the view. Failures are
 * forwarded to the view with their code and message unchanged.
 */
package com.zalnovia.com.main.home.reportform.complete.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.home.reportform.complete.model.GetCompleteReportFormStatService;
import com.zalnovia.com.main.home.reportform.complete.model.IGetCompleteReportFormStat;
import com.zalnovia.com.main.home.reportform.complete.view.ICompleteReportFormView;
import com.zalnovia.com.main.home.reportform.newly.bean.NewlyReportFormItem;
import com.zalnovia.com.main.home.reportform.newly.bean.NewlyReportFormTemplate;

import java.util.ArrayList;
import java.util.List;

public class CompleteReportFormPresenter implements ICompleteReportFormPresenter {

    private ICompleteReportFormView mView;
    private IGetCompleteReportFormStat mService;

    public CompleteReportFormPresenter(ICompleteReportFormView view) {
        mView = view;
        mService = new GetCompleteReportFormStatService();
    }

    @Override
    public void requestStat(String startDate, String endDate) {
        mService.requestStat(startDate, endDate, new IGetCompleteReportFormStat.Callback() {
            @Override
            public void onGetCompleteReportFormStat(JSONObject object) {
                JSONArray trendDataList = object.getJSONArray("trendDataList");
                List<NewlyReportFormItem> items = new ArrayList<>();
                for (int i = 0; i < trendDataList.size(); i++) {
                    JSONObject itemObject = trendDataList.getJSONObject(i);
                    NewlyReportFormItem item = new NewlyReportFormItem();
                    // Only count is copied from each trend entry; fastjson's getIntValue yields 0
                    // when the key is absent.
                    item.setCount(itemObject.getIntValue("count"));
                    items.add(item);
                }
                mView.onGetCompleteReportFormStat(items);

                JSONArray templateDataList = object.getJSONArray("templateDataList");
                List<NewlyReportFormTemplate> templates = new ArrayList<>();
                int count = 0;
                for (int i = 0; i < templateDataList.size(); i++) {
                    JSONObject templateObject = templateDataList.getJSONObject(i);
                    NewlyReportFormTemplate template = JSONObject.toJavaObject(templateObject, NewlyReportFormTemplate.class);
                    templates.add(template);
                    count += template.getCount();
                }
                // The total must be complete before any share is set, hence this second loop;
                // counts 2, 3 and 5 give a total of 10 and percentages 0.2, 0.3 and 0.5.
                for (NewlyReportFormTemplate template : templates) {
                    // The float cast makes the division fractional; integer division would give 0
                    // for every template that holds less than the whole total.
                    float percentage = ((float) template.getCount()) / count;
                    template.setPercentage(percentage);
                }
                mView.onGetCompleteReportFormTemplates(templates, count);
            }

            @Override
            public void onGetCompleteReportFormStatFailure(int code, String message) {
                mView.onGetCompleteReportFormStatFailure(code, message);
            }
        });
    }
}
