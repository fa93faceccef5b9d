/*
 * Contract for loading one client's details by id. The callback gets a Client or a failure code
 * and message.
 */
package com.zalnovia.com.main.home.client.detail.model;

import com.zalnovia.com.common.bean.Client;

public interface IGetClientDetail {
    interface Callback {
        void onGetClientDetail(Client client);
        void onGetClientDetailFailure(int code, String error);
    }

    void requestClientDetail(String clientId, Callback callback);
}
