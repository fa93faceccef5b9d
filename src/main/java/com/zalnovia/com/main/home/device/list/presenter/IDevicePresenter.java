/*
 * Operations a device-list screen calls on its presenter. For each of the four categories there is
 * a reload that starts again from page 1 and a load-more that fetches the following page, each
 * filtered by brandId.
 */
package com.zalnovia.com.main.home.device.list.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IDevicePresenter extends IBasePresenter
{
    
    void reloadAllDevices(String brandId);
    void loadMoreAllDevices(String brandId);
    
    void reloadInWarrantyDevices(String brandId);
    void loadMoreInWarrantyDevices(String brandId);
    
    void reloadOutWarrantyDevices(String brandId);
    void loadMoreOutWarrantyDevices(String brandId);
    
    void reloadUnknownDevices(String brandId);
    void loadMoreUnknownDevices(String brandId);
    
}
