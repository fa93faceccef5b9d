/*
 * Contract for loading all contacts of a client in a single call, without paging. The callback
 * gets the list or a failure code and message.
 */
package com.zalnovia.com.main.home.client.detail.model;

import com.zalnovia.com.common.bean.Contact;

import java.util.List;

public interface IGetClientContact {
    interface Callback {
        void onGetClientContacts(List<Contact> contacts);
        void onGetClientContactsFailure(int code, String error);
    }

    void requestClientContacts(String clientId, Callback callback);
}
