/*
 * Receives a batch of searched devices with a total and a load-more flag, or a failure.
 */
package com.zalnovia.com.main.home.device.picker.view;

import com.zalnovia.com.common.bean.Device;

import java.util.List;

public interface IDevicePickerSearchView {
    void onGetDevices(List<Device> devices, int total, boolean canLoadMore);
    void onGetDevicesFailure(int errorCode, String errMsg);
}
