/*
 * Contact picker contract: request all contacts for a client id.
 */
package com.zalnovia.com.main.home.client.picker.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IContactPickerPresenter extends IBasePresenter {
    void requestContacts(String clientId);
}
