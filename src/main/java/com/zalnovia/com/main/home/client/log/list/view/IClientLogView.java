/*
 * Receives the accumulated log list with its page and an end flag, or an error code and message.
 */
package com.zalnovia.com.main.home.client.log.list.view;

import com.zalnovia.com.main.home.client.detail.bean.ClientLog;

import java.util.List;

public interface IClientLogView {
    void onGetLogs(List<ClientLog> logs, int page, boolean isEnd);
    void onGetLogsFailure(int errCode, String errMsg);
}
