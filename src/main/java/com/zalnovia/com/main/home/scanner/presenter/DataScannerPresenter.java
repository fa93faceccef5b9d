/*
 * Relays scanner lookups to the task and device detail services and passes each result or failure
 * back to the IDataScannerView given at construction. Each request method wraps one service call
 * in an anonymous callback, and the presenter keeps no state between calls besides the two
 * services and the view. Only the repair-code lookup reshapes a failure, turning codes 1 and 2
 * into their own view calls.
 */
package com.zalnovia.com.main.home.scanner.presenter;

import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.device.detail.detail.model.GetDeviceDetailService;
import com.zalnovia.com.main.home.device.detail.detail.model.IGetDeviceDetail;
import com.zalnovia.com.main.home.scanner.view.IDataScannerView;
import com.zalnovia.com.main.home.task.detail.detail.model.GetTaskDetailService;
import com.zalnovia.com.main.home.task.detail.detail.model.IGetTaskDetail;

public class DataScannerPresenter implements IDataScannerPresenter {

    private IGetDeviceDetail mDeviceDetailService;
    private IGetTaskDetail mTaskDetailService;

    private IDataScannerView mView;
    /**
     * Builds its own GetDeviceDetailService and GetTaskDetailService instances instead of
     * receiving them, so each presenter works with services it created itself.
     */
    public DataScannerPresenter(IDataScannerView view) {
        this.mView = view;
        this.mDeviceDetailService = new GetDeviceDetailService();
        this.mTaskDetailService = new GetTaskDetailService();
    }

    @Override
    public void requestTaskDetail(String taskId) {
        mTaskDetailService.requestTaskDetail(taskId, new IGetTaskDetail.Callback() {
            @Override
            public void onGetTaskDetail(Task task) {
                mView.onGetTaskDetail(task);
            }

            @Override
            public void onGetTaskDetailFailure(int code, String message) {
                mView.onGetTaskDetailFailure(code, message);
            }
        });
    }

    @Override
    public void requestDeviceDetail(String deviceCode) {
        mDeviceDetailService.requestDeviceDetail(deviceCode, new IGetDeviceDetail.Callback() {
            @Override
            public void onGetDeviceDetail(Device device) {
                mView.onGetDeviceDetail(device);
            }

            @Override
            public void onGetDeviceDetailFailure(int code, String message) {
                mView.onGetDeviceDetailFailure(code, message);
            }
        });
    }

    @Override
    public void requestDeviceDetailBySerialNumber(String serialNumber) {
        // Success and failure are routed exactly as in requestDeviceDetail; only the lookup key
        // differs, so the view cannot tell a serial-number result from a device-code result.
        mDeviceDetailService.requestDeviceDetailBySerialNumber(serialNumber, new IGetDeviceDetail.Callback() {
            @Override
            public void onGetDeviceDetail(Device device) {
                mView.onGetDeviceDetail(device);
            }

            @Override
            public void onGetDeviceDetailFailure(int code, String message) {
                mView.onGetDeviceDetailFailure(code, message);
            }
        });
    }

    @Override
    public void requestDeviceDetailByRepairCode(String repairCode) {
        mDeviceDetailService.requestDeviceDetailByRepairCode(repairCode, new IGetDeviceDetail.Callback() {
            @Override
            public void onGetDeviceDetail(Device device) {
                mView.onGetDeviceDetail(device);
            }

            @Override
            public void onGetDeviceDetailFailure(int code, String message) {
                // Codes 1 and 2 replace the generic failure: code 2 with message m calls
                // repairCodeNotBound(repairCode, m) and never onGetDeviceDetailFailure, code 1
                // drops the message, and any other code, such as 0 or 3, reaches
                // onGetDeviceDetailFailure unchanged.
                if (code == 1) {
                    // repair code is not exist
                    mView.repairCodeNotExsit(repairCode);
                } else if (code == 2) {
                    // repair code is not bound to device
                    mView.repairCodeNotBound(repairCode, message);
                } else {
                    mView.onGetDeviceDetailFailure(code, message);
                }
            }
        });
    }

    @Override
    public void detachView() {

    }
}
