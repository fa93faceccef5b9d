/*
 * Contract for fetching pages of receipt records asynchronously. Callback receives the requested
 * page back, the overall record count and the money total.
 */
package com.zalnovia.com.main.person.proceeds.list.model;

import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;

import java.util.List;

public interface IProceedsModel {
    void requestLogs(String startTime, String endTime, int page, int limit, Callback callback);

    interface Callback {
        void onGetLogs(List<ProceedsLog> logs, int page, int total, double totalMoney);
        void onFailure(int code, String error);
    }
}
