/*
 * Contract for loading one page of settlement records, with a callback that returns the page's
 * records plus the overall record count and summed amount.
 */
package com.zalnovia.com.main.person.percentage.model;

import com.zalnovia.com.main.person.percentage.bean.PercentageLog;

import java.util.List;

public interface IPercentageModel {
    interface Callback {
        void onGetLogs(List<PercentageLog> logs, int page, int total, double totalMoney);

        void onFailure(int code, String message);
    }

    void requestLogs(String start, String end, int page, int limit, Callback callback);
}
