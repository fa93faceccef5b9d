/*
 * Requests a scanner screen can make: one task lookup by id and three device lookups keyed by
 * device code, serial number or repair code.
 */
package com.zalnovia.com.main.home.scanner.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IDataScannerPresenter extends IBasePresenter {
    void requestTaskDetail(String taskId);
    void requestDeviceDetail(String deviceCode);
    void requestDeviceDetailBySerialNumber(String serialNumber);
    void requestDeviceDetailByRepairCode(String repairCode);
}
