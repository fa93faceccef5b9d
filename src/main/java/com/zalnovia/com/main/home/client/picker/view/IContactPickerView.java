package com.zalnovia.com.main.home.client.picker.view;

import com.zalnovia.com.common.bean.Contact;

import java.util.List;

/**
 * The contacts of the chosen client. May be called off the UI thread.
 */
public interface IContactPickerView {

    void onGetContacts(List<Contact> contacts);

    /**
     * Called instead of onGetContacts when the request fails.
     */
    void onGetContactsFailure(int errCode, String errMsg);
}
