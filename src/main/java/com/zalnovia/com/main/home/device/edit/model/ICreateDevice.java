/*
 * Contract for creating a device asynchronously; its nested Callback receives either success or an
 * error code and message.
 */
package com.zalnovia.com.main.home.device.edit.model;

import com.zalnovia.com.common.bean.Device;

/**
 * 创建设备接口类
 */

public interface ICreateDevice {
    void createDevice(Device device, Callback callback);

    interface Callback {
        void onCreateDeviceSuccess();
        void onCreateDeviceFailure(int errCode, String errMsg);
    }
}
