/*
 * Contract for checking a repair code before binding. The answer is an int result delivered later
 * through Callback.
 */
package com.zalnovia.com.main.home.device.bindrepaircode.model;

public interface ICheckRepairCode {

    interface Callback {

        /**
         *
         * @param result 0 - 未绑定且可以绑定  1 - 不存在 2 - 已绑定
         */
        void onCheckRepairCodeResult(int result);
    }

    void checkRepairCode(String deviceId, String repairCode, Callback callback);
}
