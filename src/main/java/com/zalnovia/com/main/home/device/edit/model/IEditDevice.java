/*
 * Contract for updating a device asynchronously; its Callback receives success or an error code
 * and message.
 */
package com.zalnovia.com.main.home.device.edit.model;

import com.zalnovia.com.common.bean.Device;

/**
 * 编辑设备接口类
 */

public interface IEditDevice {
    void editDevice(Device device, Callback callback);

    interface Callback {
        void onEditDeviceSuccess();
        void onEditDeviceFailure(int errCode, String errMsg);
    }
}
