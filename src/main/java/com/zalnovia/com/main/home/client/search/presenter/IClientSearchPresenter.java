/*
 * Adds a keyword search with a clear flag to the base presenter contract.
 */
package com.zalnovia.com.main.home.client.search.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IClientSearchPresenter extends IBasePresenter {

    void searchClients(String keyword, boolean isClear);
}
