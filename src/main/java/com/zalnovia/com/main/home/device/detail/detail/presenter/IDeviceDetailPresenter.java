package com.zalnovia.com.main.home.device.detail.detail.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

/**
 * 设备详情Presenter接口类: every method starts a request and reports back through
 * IDeviceDetailView.
 */
public interface IDeviceDetailPresenter extends IBasePresenter {

    /**
     * 获取设备详情
     */
    void requestDeviceDetail(String deviceId);

    /**
     * 获取设备的服务记录(任务)
     */
    void requestDeviceTasks(String deviceId);

    /**
     * 删除设备
     */
    void deleteDevice(String deviceId);

    /**
     * 解绑报修码
     */
    void unbindRepairCode(String deviceId);
}
