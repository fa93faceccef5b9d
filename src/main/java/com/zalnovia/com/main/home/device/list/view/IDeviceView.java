/*
 * Callbacks the device-list screen implements. loadAllDevices is an external refresh trigger. Each
 * of the four categories has a success method carrying the accumulated list and a failure method
 * carrying the error code and message.
 */
package com.zalnovia.com.main.home.device.list.view;

import com.zalnovia.com.common.bean.Device;

import java.util.List;

public interface IDeviceView
{
    
    /**
     * Called by DeviceReceiver after a create, edit or delete broadcast.
     */
    void loadAllDevices();
    
    /**
     * devices holds every item loaded so far for this category, and page is the page just
     * received. total is the server total for the query, and the four counts cover all categories.
     * finished is true once devices.size() reaches total.
     */
    void onGetAllDevices(List<Device> devices,
                         int page,
                         int total,
                         int allCount,
                         int inCount,
                         int outCount,
                         int unknownCount,
                         boolean finished);
    void onGetAllDevicesFailure(int errCode, String errMsg);
    
    void onGetInWarrantyDevices(List<Device> devices,
                                int page,
                                int total,
                                int allCount,
                                int inCount,
                                int outCount,
                                int unknownCount,
                                boolean finished);
    void onGetInWarrantyDevicesFailure(int errCode, String errMsg);
    
    void onGetOutWarrantyDevices(List<Device> devices,
                                 int page,
                                 int total,
                                 int allCount,
                                 int inCount,
                                 int outCount,
                                 int unknownCount,
                                 boolean finished);
    void onGetOutWarrantyDevicesFailure(int errCode, String errMsg);
    
    void onGetUnknownDevices(List<Device> devices,
                             int page,
                             int total,
                             int allCount,
                             int inCount,
                             int outCount,
                             int unknownCount,
                             boolean finished);
    void onGetUnknownDevicesFailure(int errCode, String errMsg);
    
}
