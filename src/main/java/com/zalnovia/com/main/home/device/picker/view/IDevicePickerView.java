/*
 * Receives a numbered page of devices with a total and a finished flag, or an error code and
 * message.
 */
package com.zalnovia.com.main.home.device.picker.view;

import com.zalnovia.com.common.bean.Device;

import java.util.List;

public interface IDevicePickerView {
    void onGetDevices(List<Device> devices, int page, int total, boolean finished);
    void onGetDevicesFailure(int errorCode, String errMsg);
}
