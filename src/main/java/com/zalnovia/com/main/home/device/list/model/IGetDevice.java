/*
 * Contract for loading device pages, either by brand and category or by search keyword, with
 * results returned asynchronously through the nested Callback.
 */
package com.zalnovia.com.main.home.device.list.model;

import com.zalnovia.com.common.bean.Device;

import java.util.List;

public interface IGetDevice
{
    
    void requestDevices(String brandId, int type, int page, int limit, Callback callback);
    void searchDevices(String key, int page, int limit, Callback callback);
    
    interface Callback
    {
        /**
         * Receives one page together with the request's type and page, the total for that query
         * and the four category counts.
         */
        void onGetDevices(List<Device> devices,
                          int type,
                          int page,
                          int total,
                          int allCount,
                          int inCount,
                          int outCount,
                          int unknownCount);
        void onGetDevicesFailure(int errCode, String errMsg);
    }
    
}
