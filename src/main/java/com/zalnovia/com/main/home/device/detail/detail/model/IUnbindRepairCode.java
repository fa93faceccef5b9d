/*
 * Contract for removing a repair code's binding from a device, reporting success or failure
 * through Callback.
 */
package com.zalnovia.com.main.home.device.detail.detail.model;

/**
 * 报修码解绑
 */
public interface IUnbindRepairCode {

    void unbindRepairCode(String deviceId, Callback callback);

    public interface Callback {

        void onUnbindRepairCodeSuccess();
        void onUnbindRepairCodeFailure(int errCode, String errMsg);

    }
}
