/*
 * Contract for creating a contact asynchronously, with one success and one failure callback
 * carrying a code and message.
 */
package com.zalnovia.com.main.home.client.contact.edit.model;

import com.zalnovia.com.common.bean.Contact;

public interface ICreateContact {

    void createContact(Contact contact, Callback callback);

    interface Callback {

        void onCreateContactSuccess();

        void onCreateContactFailure(int resultCode, String message);
    }
}
