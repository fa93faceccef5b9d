/*
 * Callbacks for a charge report screen: chart trend points first, then receipt logs with their
 * count and fee totals, or a failure code and reason.
 */
package com.zalnovia.com.main.home.reportform.charge.view;

import com.zalnovia.com.main.home.reportform.newly.bean.NewlyReportFormItem;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;

import java.util.List;

public interface IChargeReportFormView {
    void onGetChargeReportFormStat(List<NewlyReportFormItem> trends);
    void onGetChargeReportFormLogs(List<ProceedsLog> logs, int receiptNum, double receiptTotalFee);
    void onGetChargeReportFormStatFailure(int code, String reason);
}
