package com.zalnovia.com.main.home.device.picker.presenter;

import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.main.home.device.list.model.GetDeviceService;
import com.zalnovia.com.main.home.device.list.model.IGetDevice;
import com.zalnovia.com.main.home.device.picker.view.IDevicePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择设备Presenter: pages through all devices and hands the view every device loaded so far.
 */
public class DevicePickerPresenter implements IDevicePickerPresenter {

    /**
     * Page size of every request; the load-more page math depends on it.
     */
    private final int REQUEST_NUMBER = 10;
    /**
     * 全部设备
     */
    private final int REQUEST_TYPE_ALL_DEVICE = 0;

    private IDevicePickerView mView;
    private IGetDevice mGetDeviceService;
    /**
     * Every device loaded so far, in page order; a page 1 answer clears it first.
     */
    private List<Device> mDevices;

    public DevicePickerPresenter(IDevicePickerView view) {
        mView = view;
        mGetDeviceService = new GetDeviceService();
        mDevices = new ArrayList<>();
    }

    @Override
    public void reloadDevices() {
        requestDevices(1);
    }

    @Override
    public void loadMoreDevices() {
        // With 20 held and a page size of 10 the next page is 3.
        int page = (int) Math.ceil(mDevices.size() / (double) REQUEST_NUMBER) + 1;
        // With no devices held this asks for page 1, so a load-more then replaces the list just as
        // a reload does.
        requestDevices(page);
    }

    private void requestDevices(int page) {
        // Answers may arrive after detachView, so each callback checks mView before using it.
        mGetDeviceService.requestDevices(null, REQUEST_TYPE_ALL_DEVICE, page, REQUEST_NUMBER, new IGetDevice.Callback() {
            @Override
            public void onGetDevices(List<Device> devices, int type, int page, int total, int allCount, int inCount, int outCount, int unknownCount) {
                // Page 1 replaces the list, any later page appends to it.
                if (page == 1) {
                    mDevices.clear();
                }
                mDevices.addAll(devices);
                // The last argument turns true once the held count reaches the server's total; >=
                // keeps it true if more are held than the total.
                if (mView != null) {
                    // A copy, so the view may keep and change its own list.
                    mView.onGetDevices(new ArrayList<>(mDevices), page, total, mDevices.size() >= total);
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
        // Only the view is dropped; the list is kept, and later answers still update it.
        mView = null;
    }
}
