/*
 * Lookup operations a device scanner screen can request: by id, serial number or repair code.
 */
package com.zalnovia.com.main.home.device.scanner.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IDeviceScannerPresenter extends IBasePresenter {
    void requestDeviceDetail(String deviceId);
    void requestDeviceDetailBySerialNumber(String serialNumber);
    void requestDeviceDetailByRepairCode(String repairCode);
}
