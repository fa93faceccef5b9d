/*
 * Contract for paged loading of client logs, either for one client or by a filter type with start
 * and end dates. The callback gets the logs, the page and a total, or a failure code and message.
 */
package com.zalnovia.com.main.home.client.detail.model;

import com.zalnovia.com.main.home.client.detail.bean.ClientLog;

import java.util.List;

public interface IGetClientLog {
    interface Callback {
        void onGetClientLogs(List<ClientLog> logs, int page, int total);
        void onGetClientLogsFailure(int code, String error);
    }

    void requestClientLogs(String clientId, int page, int limit, Callback callback);
    void requestClientLogs(int type, String startDate, String endDate, int page, int limit, Callback callback);
}
