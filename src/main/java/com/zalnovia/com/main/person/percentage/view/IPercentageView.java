/*
 * Callbacks through which the presenter delivers the full accumulated record list, the end-of-data
 * flag and the totals, or a load failure.
 */
package com.zalnovia.com.main.person.percentage.view;

import com.zalnovia.com.main.person.percentage.bean.PercentageLog;

import java.util.List;

public interface IPercentageView {
    void onGetLogs(List<PercentageLog> logs, int page, boolean isEnd, int total, double totalMoney);

    void onGetLogsFailure(int code, String message);
}
