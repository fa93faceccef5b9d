/*
 * Loads a client's contacts through GetContactOfClientService and hands them to the contact picker
 * view. Each success replaces the presenter's own list with the new contacts and passes that list
 * on. Failures forward the code and message. There is no paging, so every request is a full
 * reload.
 */
package com.zalnovia.com.main.home.client.picker.presenter;

import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.main.home.client.picker.model.GetContactOfClientService;
import com.zalnovia.com.main.home.client.picker.model.IGetContactOfClient;
import com.zalnovia.com.main.home.client.picker.view.IContactPickerView;

import java.util.ArrayList;
import java.util.List;

public class ContactPickerPresenter implements IContactPickerPresenter {

    private IContactPickerView mView;
    private List<Contact> mContacts;
    private IGetContactOfClient mGetContactService;

    public ContactPickerPresenter(IContactPickerView view) {
        mView = view;
        mContacts = new ArrayList<>();
        mGetContactService = new GetContactOfClientService();
    }

    @Override
    public void requestContacts(String clientId) {
        mGetContactService.requestContacts(clientId, new IGetContactOfClient.Callback() {
            @Override
            public void onGetContacts(List<Contact> contacts) {
                // Replacing instead of appending keeps a refresh from duplicating contacts; the
                // view then copies from this list into its own.
                mContacts.clear();
                mContacts.addAll(contacts);
                mView.onGetContacts(mContacts);
            }

            @Override
            public void onGetContactsFailure(int errCode, String errMsg) {
                mView.onGetContactsFailure(errCode, errMsg);
            }
        });
    }

    @Override
    public void detachView() {

    }
}
