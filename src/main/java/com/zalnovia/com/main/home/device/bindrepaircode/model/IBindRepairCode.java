/*
 * Contract for binding a repair code to a device. The outcome arrives later through Callback, not
 * as a return value.
 */
package com.zalnovia.com.main.home.device.bindrepaircode.model;

public interface IBindRepairCode {

    interface Callback {

        void onBindRepairCodeSuccess();

        void onBindRepairCodeFailure(int httpCode, String error);
    }

    void bindRepairCode(String deviceId, String repairCode, Callback callback);

}
