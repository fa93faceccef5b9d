/*
 * Contract for deleting a contact asynchronously, reporting success or failure with a result code
 * and message.
 */
package com.zalnovia.com.main.home.client.contact.edit.model;

import com.zalnovia.com.common.bean.Contact;

public interface IDeleteContact {

    void deleteContact(Contact contact, Callback callback);

    interface Callback {

        void onDeleteContactSuccess();

        void onDeleteContactFailure(int resultCode, String message);
    }
}
