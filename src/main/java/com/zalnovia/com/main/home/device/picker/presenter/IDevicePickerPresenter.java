package com.zalnovia.com.main.home.device.picker.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

/**
 * 选择设备Presenter接口类: a reload asks for page 1 and replaces the list; a load-more asks for
 * the page after the devices already held.
 */
public interface IDevicePickerPresenter extends IBasePresenter {

    void reloadDevices();

    /**
     * With no devices held, this asks for page 1 and so replaces the list.
     */
    void loadMoreDevices();
}
