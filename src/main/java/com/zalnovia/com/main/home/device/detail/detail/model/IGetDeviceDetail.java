package com.zalnovia.com.main.home.device.detail.detail.model;

import com.zalnovia.com.common.bean.Device;

/**
 * 获取设备详情
 */
public interface IGetDeviceDetail {

    /**
     * 获取设备详情
     * @param deviceId 设备id
     * @param callback
     */
    void requestDeviceDetail(String deviceId, Callback callback);

    /**
     * 根据设备sn码获取设备详情
     * @param serialNumber
     * @param callback
     */
    void requestDeviceDetailBySerialNumber(String serialNumber, Callback callback);

    /**
     * 根据报修码获取设备详情
     * @param repairCode
     * @param callback
     */
    void requestDeviceDetailByRepairCode(String repairCode, Callback callback);

    /**
     * A failure with code 2 from the repair-code lookup carries a brand id instead of a message.
     */
    public interface Callback {

        void onGetDeviceDetail(Device device);
        void onGetDeviceDetailFailure(int errCode, String errMsg);

    }
}
