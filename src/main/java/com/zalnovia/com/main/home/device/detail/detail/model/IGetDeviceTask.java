/*
 * Contract for loading a device's related tasks one page at a time, with the tasks or an error
 * returned through Callback.
 */
package com.zalnovia.com.main.home.device.detail.detail.model;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

/**
 * 获取设备任务
 */
public interface IGetDeviceTask {

    /**
     * 请求设备任务
     * @param deviceId
     * @param page
     * @param limit
     * @param callback
     */
    void requestDeviceTasks(String deviceId, int page, int limit, Callback callback);

    public interface Callback {

        /**
         * page echoes the requested page; count is the value the network layer reported on
         * success.
         */
        void onGetDeviceTasks(List<Task> tasks, int page, int count);
        void onGetDeviceTasksFailure(int errCode, String errMsg);

    }
}
