package com.zalnovia.com.main.home.device.detail.detail.model;

/**
 * 删除设备
 */
public interface IDeleteDevice {

    /**
     * 删除设备
     * @param deviceId 设备id
     * @param callback
     */
    void deleteDevice(String deviceId, Callback callback);

    /**
     * Exactly one of these is called per request.
     */
    public interface Callback {

        /**
         * 删除设备回调
         */
        void onDeleteDeviceSuccess();
        void onDeleteDeviceFailure(int errCode, String errMsg);

    }
}
