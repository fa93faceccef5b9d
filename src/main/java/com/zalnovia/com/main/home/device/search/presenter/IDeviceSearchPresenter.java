/*
 * Presenter contract for the device search screen, adding keyword search to the base presenter.
 */
package com.zalnovia.com.main.home.device.search.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IDeviceSearchPresenter extends IBasePresenter {

    void searchDevices(String keyWord);
}
