/*
 * Turns one charge-statistics response into two view updates. The constructor creates its own
 * service, and requestStat passes the date strings straight to it. On success the JSON is split
 * into a list of trend points and a list of receipt logs with their totals. The trend call is made
 * before the logs are parsed. Failures reach the view with code and reason unchanged, and nothing
 * here switches threads.
 */
package com.zalnovia.com.main.home.reportform.charge.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.home.reportform.charge.model.GetChargeReportFormStatService;
import com.zalnovia.com.main.home.reportform.charge.model.IGetChargeReportFormStat;
import com.zalnovia.com.main.home.reportform.charge.view.IChargeReportFormView;
import com.zalnovia.com.main.home.reportform.newly.bean.NewlyReportFormItem;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;

import java.util.ArrayList;
import java.util.List;

public class ChargeReportFormPresenter implements IChargeReportFormPresenter {

    private IChargeReportFormView mView;
    private IGetChargeReportFormStat mService;

    public ChargeReportFormPresenter(IChargeReportFormView view) {
        mView = view;
        mService = new GetChargeReportFormStatService();
    }

    @Override
    public void requestStat(String startDate, String endDate) {
        mService.requestStat(startDate, endDate, new IGetChargeReportFormStat.Callback() {
            @Override
            public void onGetChargeReportFormStat(JSONObject stat) {
                // Only each element's "sum" is kept, as the item count; fastjson's getIntValue
                // gives 0 when the key is absent.
                JSONArray trendDatas = stat.getJSONArray("trendDataList");

                List<NewlyReportFormItem> items = new ArrayList<>();

                for (int i = 0; i < trendDatas.size(); i ++) {
                    JSONObject data = trendDatas.getJSONObject(i);

                    NewlyReportFormItem item = new NewlyReportFormItem();
                    item.setCount(data.getIntValue("sum"));

                    items.add(item);
                }

                // The chart data goes to the view first, so it is shown even if mapping the
                // receipt logs below throws.
                mView.onGetChargeReportFormStat(items);

                JSONArray jsonArray = stat.getJSONArray("receiptLogList");
                List<ProceedsLog> logs = new ArrayList<>();

                // The totals are read from top-level fields rather than computed from the list;
                // missing fields become 0 or 0.0.
                int receiptTotalNum = stat.getIntValue("receiptTotalNum");
                double receiptTotalFee = stat.getDoubleValue("receiptTotalFee");

                for (int i = 0; i < jsonArray.size(); i ++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // Each entry is mapped onto ProceedsLog by matching JSON keys to its
                    // properties.
                    logs.add(JSONObject.toJavaObject(object, ProceedsLog.class));
                }

                mView.onGetChargeReportFormLogs(logs, receiptTotalNum, receiptTotalFee);
            }

            @Override
            public void onGetChargeReportFormStatFailure(int code, String reason) {
                mView.onGetChargeReportFormStatFailure(code, reason);
            }
        });
    }
}
