package com.zalnovia.com.main.home.device.scanner.view;

import com.zalnovia.com.common.bean.Device;

public interface IDeviceScannerView {
    void onGetDeviceDetail(Device device);
    void onGetDeviceDetailFailure(int errorCode, String errMsg);
    /**
     * Called with the repair code, not the raw scan text.
     */
    void repairCodeNotExsit(String repairCode);
    void repairCodeNotBound(String repairCode, String categoryName);
}
