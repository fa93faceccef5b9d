/*
 * Contract for updating a contact asynchronously, reporting success, or failure with a code and
 * message.
 */
package com.zalnovia.com.main.home.client.contact.edit.model;

import com.zalnovia.com.common.bean.Contact;

public interface IEditContact {

    void editContact(Contact contact, Callback callback);

    interface Callback {

        void onEditContactSuccess();

        void onEditContactFailure(int resultCode, String message);
    }
}
