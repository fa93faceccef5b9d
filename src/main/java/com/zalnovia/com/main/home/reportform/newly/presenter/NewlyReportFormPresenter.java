/*
 * Turns the service's JSON response into trend points and template rows and pushes them to the
 * view. For each response it first builds the trend list and sends it, then parses the templates,
 * sums their counts, sets each template's share of that sum and sends the list with the total.
 * Failures are passed straight through to the view.
 */
package com.zalnovia.com.main.home.reportform.newly.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.home.reportform.newly.bean.NewlyReportFormItem;
import com.zalnovia.com.main.home.reportform.newly.bean.NewlyReportFormTemplate;
import com.zalnovia.com.main.home.reportform.newly.model.GetNewlyReportFormStatService;
import com.zalnovia.com.main.home.reportform.newly.model.IGetNewlyReportFormStat;
import com.zalnovia.com.main.home.reportform.newly.view.INewlyReportFormView;

import java.util.ArrayList;
import java.util.List;

public class NewlyReportFormPresenter implements INewlyReportFormPresenter {

    private INewlyReportFormView mView;
    private IGetNewlyReportFormStat mService;

    public NewlyReportFormPresenter(INewlyReportFormView view) {
        mView = view;
        mService = new GetNewlyReportFormStatService();
    }

    @Override
    public void requestStat(String startTime, String endTime) {
        mService.requestStat(startTime, endTime, new IGetNewlyReportFormStat.Callback() {
            @Override
            public void onGetNewlyReportFormStat(JSONObject resultData) {
                // Each trend item only contributes its "count" value; a missing count reads as 0
                // through getIntValue.
                JSONArray trendDataList = resultData.getJSONArray("trendDataList");
                List<NewlyReportFormItem> datas = new ArrayList<>();
                for (int i = 0; i < trendDataList.size(); i++) {
                    JSONObject jsonObject = trendDataList.getJSONObject(i);
                    NewlyReportFormItem item = new NewlyReportFormItem();
                    item.setCount(jsonObject.getIntValue("count"));
                    datas.add(item);
                }
                // The chart data is delivered before the templates are parsed, so the view gets
                // the two callbacks in this order.
                mView.onGetNewlyReportFormStat(datas);

                JSONArray templateDataList = resultData.getJSONArray("templateDataList");
                List<NewlyReportFormTemplate> templates = new ArrayList<>();
                int total = 0;
                for (int i = 0; i < templateDataList.size(); i++) {
                    JSONObject jsonObject = templateDataList.getJSONObject(i);
                    // Mapping relies on the setter annotations in NewlyReportFormTemplate.
                    NewlyReportFormTemplate template = JSONObject.toJavaObject(jsonObject, NewlyReportFormTemplate.class);
                    templates.add(template);
                    total += template.getCount();
                }
                // 计算百分比
                for (NewlyReportFormTemplate template : templates) {
                    // The cast makes this a float division: counts 1 and 3 with a total of 4 give
                    // 0.25 and 0.75.
                    template.setPercentage((float) template.getCount() / total);
                }

                mView.onGetNewlyReportFormTemplates(templates, total);
            }

            @Override
            public void onGetNewlyReportFormStatFailure(int resultCode, String errorMessage) {
                mView.onGetNewlyReportFormStatFailure(resultCode, errorMessage);
            }
        });
    }
}
