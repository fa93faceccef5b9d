/*
 * Contract for deleting one log entry of a client. The callback gets either a bare success signal
 * or a failure code and message.
 */
package com.zalnovia.com.main.home.client.detail.model;

import com.zalnovia.com.main.home.client.detail.bean.ClientLog;

public interface IDeleteClientLog {
    interface Callback {
        void onDeleteClientLogSuccess();
        void onDeleteClientLogFailure(int code, String error);
    }

    void deleteClientLog(ClientLog log, String clientId, Callback callback);
}
