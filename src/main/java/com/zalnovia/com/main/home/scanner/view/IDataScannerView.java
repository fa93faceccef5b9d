/*
 * Receives scanner lookup outcomes: success and failure for tasks and devices, plus two
 * repair-code results that DataScannerPresenter reports apart from generic device failures.
 */
package com.zalnovia.com.main.home.scanner.view;

import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.Task;

public interface IDataScannerView {
    void onGetTaskDetail(Task task);
    void onGetTaskDetailFailure(int code, String message);
    void onGetDeviceDetail(Device device);
    void onGetDeviceDetailFailure(int code, String message);
    void repairCodeNotExsit(String repairCode);
    void repairCodeNotBound(String repairCode, String message);
}
