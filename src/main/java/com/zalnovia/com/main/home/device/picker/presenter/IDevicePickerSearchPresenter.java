package com.zalnovia.com.main.home.device.picker.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

/**
 * 搜索设备Presenter接口类: results come back through IDevicePickerSearchView.
 */
public interface IDevicePickerSearchPresenter extends IBasePresenter {

    /**
     * Each call starts a new request and does not cancel an earlier one.
     */
    void searchDevices(String keyword);
}
