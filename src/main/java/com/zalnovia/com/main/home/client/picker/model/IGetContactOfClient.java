/*
 * Contract for loading a client's contacts asynchronously, reporting either a list or an error
 * through Callback.
 */
package com.zalnovia.com.main.home.client.picker.model;

import com.zalnovia.com.common.bean.Contact;

import java.util.List;

public interface IGetContactOfClient {
    void requestContacts(String clientId, Callback callback);

    interface Callback {
        void onGetContacts(List<Contact> contacts);

        void onGetContactsFailure(int errCode, String errMsg);
    }
}
