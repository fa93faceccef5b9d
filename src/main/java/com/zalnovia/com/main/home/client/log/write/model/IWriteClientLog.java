/*
 * Contract for submitting a client log entry, with a callback reporting either success or a
 * failure code and message.
 */
package com.zalnovia.com.main.home.client.log.write.model;

import com.zalnovia.com.main.home.client.detail.bean.ClientLog;

public interface IWriteClientLog {

    interface Callback {

        void onCommitLogSuccess();

        void onCommitLogFailure(int code, String message);

    }

    void commitLog(ClientLog clientLog, Callback callback);

}
