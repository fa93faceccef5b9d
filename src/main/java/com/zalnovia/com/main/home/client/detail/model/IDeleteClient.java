/*
 * Contract for removing a client by id, with a callback that reports either success or a failure
 * code and message.
 */
package com.zalnovia.com.main.home.client.detail.model;

public interface IDeleteClient {
    interface Callback {
        void onDeleteClientSuccess();
        void onDeleteClientFailure(int code, String error);
    }

    void deleteClient(String clientId, Callback callback);
}
