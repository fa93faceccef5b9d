/*
 * Search contract: one client keyword search per call.
 */
package com.zalnovia.com.main.home.client.picker.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IClientPickerSearchPresenter extends IBasePresenter {
    void searchClients(String keyword);
}
