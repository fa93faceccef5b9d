package com.zalnovia.com.main.home.device.picker.presenter;

import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.main.home.device.list.model.GetDeviceService;
import com.zalnovia.com.main.home.device.list.model.IGetDevice;
import com.zalnovia.com.main.home.device.picker.view.IDevicePickerSearchView;

import java.util.List;

/**
 * 搜索设备Presenter: one page of up to 1000 matches per keyword.
 */
public class DevicePickerSearchPresenter implements IDevicePickerSearchPresenter {

    private IDevicePickerSearchView mView;
    private IGetDevice mGetDeviceService;

    public DevicePickerSearchPresenter(IDevicePickerSearchView view) {
        mView = view;
        mGetDeviceService = new GetDeviceService();
    }

    @Override
    public void searchDevices(String keyword) {
        // Always page 1 with room for 1000 matches; with no load-more here, matches past 1000 are
        // never fetched.
        mGetDeviceService.searchDevices(keyword, 1, 1000, new IGetDevice.Callback() {
            @Override
            public void onGetDevices(List<Device> devices, int type, int page, int total, int allCount, int inCount, int outCount, int unknownCount) {
                if (mView != null) {
                    // The last argument is true when the server reports more matches than came
                    // back.
                    mView.onGetDevices(devices, total, devices.size() < total);
                }
            }

            @Override
            public void onGetDevicesFailure(int errCode, String errMsg) {
                if (mView != null) {
                    mView.onGetDevicesFailure(errCode, errMsg);
                }
            }
        });
    }

    @Override
    public void detachView() {
        // Results of a search still running after this are dropped.
        mView = null;
    }
}
