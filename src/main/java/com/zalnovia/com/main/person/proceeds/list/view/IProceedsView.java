/*
 * Callbacks that deliver one page of proceeds logs with a finished flag, a count and a money
 * total, or a failure code and message.
 */
package com.zalnovia.com.main.person.proceeds.list.view;

import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;

import java.util.List;

public interface IProceedsView {
    void onGetLogs(List<ProceedsLog> logs, int page, boolean finished, int countNum, double totalMoney);
    void onGetLogsFailure(int responseCode, String msg);
}
