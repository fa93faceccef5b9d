/*
 * Callbacks the repair-code presenter uses to report success, failure, or an already-bound code.
 */
package com.zalnovia.com.main.home.device.bindrepaircode.view;

public interface IBindRepairCodeView {
    void onBindRepairCodeSuccess();
    void onBindRepairCodeFailure(int statusCode, String message);
    void repairCodeBound();
}
