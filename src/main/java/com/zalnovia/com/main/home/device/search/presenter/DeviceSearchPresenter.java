/*
 * Runs a device keyword search through GetDeviceService and passes the outcome to the search view.
 * searchDevices gives the service a callback. On success it forwards only the device list; on
 * failure it forwards the code and message unchanged. The view given to the constructor is held
 * for the presenter's lifetime and receives both outcomes.
 */
package com.zalnovia.com.main.home.device.search.presenter;

import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.main.home.device.list.model.GetDeviceService;
import com.zalnovia.com.main.home.device.list.model.IGetDevice;
import com.zalnovia.com.main.home.device.search.view.IDeviceSearchView;

import java.util.List;

public class DeviceSearchPresenter implements IDeviceSearchPresenter {

    private IDeviceSearchView mView;

    private GetDeviceService mService;

    public DeviceSearchPresenter(IDeviceSearchView view) {
        mView = view;

        mService = new GetDeviceService();
    }

    @Override
    public void detachView() {
    }

    @Override
    public void searchDevices(String keyWord) {
        // Page 1 and the value 1000 in the next argument are fixed, so each search is a single
        // request. The type, page and count values the callback receives are dropped.
        mService.searchDevices(keyWord, 1, 1000, new IGetDevice.Callback() {
            @Override
            public void onGetDevices(List<Device> devices, int type, int page, int total, int allCount, int inCount, int outCount, int unknownCount) {
                mView.onGetDevices(devices);
            }

            @Override
            public void onGetDevicesFailure(int code, String message) {
                mView.onGetDevicesFailure(code, message);
            }
        });
    }
}
