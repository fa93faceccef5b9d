/*
 * Declares the two repair-code operations, check and bind, each keyed by device id.
 */
package com.zalnovia.com.main.home.device.bindrepaircode.presenter;

public interface IBindRepairCodePresenter {
    void checkRepairCode(String deviceId, String repairCode);
    void bindRepairCode(String deviceId, String repairCode);
}
