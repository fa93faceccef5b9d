/*
 * Bridges the device scanner view to the device detail service. Each request method forwards one
 * lookup to the service and relays success and failure to the view. The repair-code lookup also
 * splits failures by error code into separate view callbacks. The presenter keeps no state beyond
 * the view and the service set in its constructor.
 */
package com.zalnovia.com.main.home.device.scanner.presenter;

import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.main.home.device.detail.detail.model.GetDeviceDetailService;
import com.zalnovia.com.main.home.device.detail.detail.model.IGetDeviceDetail;
import com.zalnovia.com.main.home.device.scanner.view.IDeviceScannerView;

public class DeviceScannerPresenter implements IDeviceScannerPresenter {
    private IDeviceScannerView mView;
    private IGetDeviceDetail mDetailService;

    public DeviceScannerPresenter(IDeviceScannerView view) {
        mView = view;
        // The service is built here rather than passed in, so each presenter has its own instance.
        mDetailService = new GetDeviceDetailService();
    }

    @Override
    public void requestDeviceDetail(String deviceId) {
        // Callbacks are passed through without switching threads, so the view receives them on
        // whatever thread the service calls them on.
        mDetailService.requestDeviceDetail(deviceId, new IGetDeviceDetail.Callback() {
            @Override
            public void onGetDeviceDetail(Device device) {
                mView.onGetDeviceDetail(device);
            }

            @Override
            public void onGetDeviceDetailFailure(int errorCode, String errMsg) {
                mView.onGetDeviceDetailFailure(errorCode, errMsg);
            }
        });
    }

    @Override
    public void requestDeviceDetailBySerialNumber(String serialNumber) {
        mDetailService.requestDeviceDetailBySerialNumber(serialNumber, new IGetDeviceDetail.Callback() {
            @Override
            public void onGetDeviceDetail(Device device) {
                mView.onGetDeviceDetail(device);
            }

            @Override
            public void onGetDeviceDetailFailure(int errorCode, String errMsg) {
                mView.onGetDeviceDetailFailure(errorCode,  errMsg);
            }
        });
    }

    @Override
    public void requestDeviceDetailByRepairCode(final String repairCode) {
        mDetailService.requestDeviceDetailByRepairCode(repairCode, new IGetDeviceDetail.Callback() {
            @Override
            public void onGetDeviceDetail(Device device) {
                mView.onGetDeviceDetail(device);
            }

            @Override
            public void onGetDeviceDetailFailure(int errorCode, String errMsg) {
                // 1: repair code does not exist, 2: repair code not bound (errMsg carries the category)
                if (errorCode == 1) {
                    mView.repairCodeNotExsit(repairCode);
                }else if (errorCode == 2) {
                    mView.repairCodeNotBound(repairCode, errMsg);
                }else {
                    // Any other error code goes to the generic failure callback; in
                    // DeviceScannerActivity that leads to the delayed rescan, since the stored
                    // scan type there is the repair-code type.
                    mView.onGetDeviceDetailFailure(errorCode, errMsg);
                }
            }
        });
    }

    @Override
    public void detachView() {

    }
}
