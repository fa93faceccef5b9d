/*
 * Declares asynchronous client editing, which reports either success or an error code and message
 * through the nested Callback.
 */
package com.zalnovia.com.main.home.client.edit.model;

import com.zalnovia.com.common.bean.Client;

public interface IEditClient {
    void editClient(Client client, Callback callback);

    interface Callback {
        void onEditClientSuccess();
        void onEditClientFailure(int errorCode, String errorMsg);
    }
}
