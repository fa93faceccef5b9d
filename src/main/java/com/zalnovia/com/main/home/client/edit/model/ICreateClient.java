/*
 * Declares asynchronous client creation, which reports either success or an error code and message
 * through the nested Callback.
 */
package com.zalnovia.com.main.home.client.edit.model;

import com.zalnovia.com.common.bean.Client;

public interface ICreateClient {
    void createClient(Client client, Callback callback);

    interface Callback {
        void onCreateClientSuccess();
        void onCreateClientFailure(int errorCode, String errorMsg);
    }
}
