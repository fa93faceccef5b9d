/*
 * Callbacks through which a device search delivers either the matching devices or an error code
 * and message.
 */
package com.zalnovia.com.main.home.device.search.view;

import com.zalnovia.com.common.bean.Device;

import java.util.List;

public interface IDeviceSearchView {

    void onGetDevices(List<Device> deviceList);

    void onGetDevicesFailure(int errCode, String errMsg);

}
