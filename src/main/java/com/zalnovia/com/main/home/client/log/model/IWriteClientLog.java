/*
 * Contract for submitting a client log entry, with a callback reporting success or a failure code
 * and message.
 */
package com.zalnovia.com.main.home.client.log.model;

import com.zalnovia.com.main.home.client.detail.bean.ClientLog;

public interface IWriteClientLog {
    void commitLog(ClientLog clientLog,  Callback callback);

    interface Callback{
        void onCommitLogSuccess();
        void onCommitLogFailure(int code, String msg);
    }
}
