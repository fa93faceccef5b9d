/*
 * Contract for paged loading of a client's devices. On success the callback gets that page's
 * devices, the page number and a total.
 */
package com.zalnovia.com.main.home.client.detail.model;

import com.zalnovia.com.common.bean.Device;

import java.util.List;

public interface IGetClientDevice {
    interface Callback {
        void onGetClientDevices(List<Device> devices, int page, int total);
        void onGetClientDevicesFailure(int code, String error);
    }

    void requestClientDevices(String clientId, int page, int limit, Callback callback);
}
