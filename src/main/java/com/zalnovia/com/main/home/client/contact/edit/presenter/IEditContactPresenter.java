/*
 * Actions the contact edit screen calls: field input and area or address choices update the
 * contact being edited. parseCityItems supplies picker data, and the last three methods send that
 * contact to the server.
 */
package com.zalnovia.com.main.home.client.contact.edit.presenter;

import android.content.Intent;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IEditContactPresenter extends IBasePresenter {

    void onInputContent(int type, String content);

    void onSelectArea(String province, String city, String district);

    void onSelectAddress(Intent data);

    void onInputAddress(String address);

    void parseCityItems(int type);

    void createContact();

    void editContact();

    void deleteContact();
}
