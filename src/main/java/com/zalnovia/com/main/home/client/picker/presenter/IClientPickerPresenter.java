/*
 * Client picker contract: reload from the first page, or fetch the next page.
 */
package com.zalnovia.com.main.home.client.picker.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IClientPickerPresenter extends IBasePresenter {
    void reloadClients();

    void loadMoreClients();
}
