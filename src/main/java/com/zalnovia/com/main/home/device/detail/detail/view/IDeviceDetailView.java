package com.zalnovia.com.main.home.device.detail.detail.view;

import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.Task;

import java.util.List;

/**
 * 设备详情View接口类: callbacks of IDeviceDetailPresenter, which may come on any thread.
 */
public interface IDeviceDetailView {

    /**
     * isNetwork is true when the device comes from the server.
     */
    void onGetDeviceDetail(Device device, boolean isNetwork);

    /**
     * Failure callbacks carry the service's error code and message unchanged.
     */
    void onGetDeviceDetailFailure(int code, String errMsg);

    /**
     * tasks holds at most the first 1000 of the device.
     */
    void onGetDeviceTasks(List<Task> tasks);

    void onGetDeviceTasksFailure(int code, String message);

    void onDeleteDeviceSuccess();

    void onDeleteDeviceFailure(int code, String message);

    void onUnbindRepairCodeSuccess();

    void onUnbindRepairCodeFailure(int code, String message);
}
