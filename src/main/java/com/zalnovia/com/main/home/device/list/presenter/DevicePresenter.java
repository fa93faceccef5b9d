/*
 * Keeps four paged device lists, one per category (all, in warranty, out of warranty, unknown),
 * and feeds them to an IDeviceView. Each reload asks the IGetDevice service for page 1, and each
 * load-more works out the next page from how many items that category already holds. Both go
 * through the private requestDevices. When a page arrives, the callback picks the category list by
 * type, clears it on page 1, appends the page, and passes the whole accumulated list to the
 * matching view method with a finished flag.
 */
package com.zalnovia.com.main.home.device.list.presenter;

import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.main.home.device.list.model.GetDeviceService;
import com.zalnovia.com.main.home.device.list.model.IGetDevice;
import com.zalnovia.com.main.home.device.list.view.IDeviceView;

import java.util.ArrayList;
import java.util.List;

public class DevicePresenter implements IDevicePresenter
{
    
    /**
     * Page size for every request, and also the divisor in the load-more page calculation.
     */
    private final int REQUEST_NUMBER = 10;
    /**
     * Category codes sent as overType and echoed back in the callback to select the target list
     * and view method.
     */
    private final int REQUEST_TYPE_ALL_DEVICE = 0;
    private final int REQUEST_TYPE_IN_WARRANTY_DEVICE = 1;
    private final int REQUEST_TYPE_OUT_WARRANTY_DEVICE = 2;
    private final int REQUEST_TYPE_UNKNOWN_DEVICE = 3;
    
    private IDeviceView mView;
    private IGetDevice mGetDeviceService;
    /**
     * Items accumulated per category across pages. The same list instances are handed to the view
     * on every update.
     */
    private List<Device> mAllDevices;
    private List<Device> mInWarrantyDevices;
    private List<Device> mOutWarrantyDevices;
    private List<Device> mUnknownDevices;
    
    public DevicePresenter(IDeviceView view)
    {
        mView = view;
        // The service is created here, so the presenter always talks to GetDeviceService.
        mGetDeviceService = new GetDeviceService();
        mAllDevices = new ArrayList<>();
        mInWarrantyDevices = new ArrayList<>();
        mOutWarrantyDevices = new ArrayList<>();
        mUnknownDevices = new ArrayList<>();
    }
    
    @Override
    public void reloadAllDevices(String brandId)
    {
        requestDevices(brandId, REQUEST_TYPE_ALL_DEVICE, 1, REQUEST_NUMBER);
    }
    
    @Override
    public void loadMoreAllDevices(String brandId)
    {
        // The next page is the number of pages already held, counting a partial one, plus one. For
        // example, 20 items gives ceil(2.0)+1 = 3, and an empty list gives page 1.
        int page = (int) Math.ceil((mAllDevices.size() / (double) REQUEST_NUMBER)) + 1;
        requestDevices(brandId, REQUEST_TYPE_ALL_DEVICE, page, REQUEST_NUMBER);
    }
    
    @Override
    public void reloadInWarrantyDevices(String brandId)
    {
        requestDevices(brandId, REQUEST_TYPE_IN_WARRANTY_DEVICE, 1, REQUEST_NUMBER);
    }
    
    @Override
    public void loadMoreInWarrantyDevices(String brandId)
    {
        int page = (int) Math.ceil((mInWarrantyDevices.size() / (double) REQUEST_NUMBER)) + 1;
        requestDevices(brandId, REQUEST_TYPE_IN_WARRANTY_DEVICE, page, REQUEST_NUMBER);
    }
    
    @Override
    public void reloadOutWarrantyDevices(String brandId)
    {
        requestDevices(brandId, REQUEST_TYPE_OUT_WARRANTY_DEVICE, 1, REQUEST_NUMBER);
    }
    
    @Override
    public void loadMoreOutWarrantyDevices(String brandId)
    {
        int page = (int) Math.ceil((mOutWarrantyDevices.size() / (double) REQUEST_NUMBER)) + 1;
        requestDevices(brandId, REQUEST_TYPE_OUT_WARRANTY_DEVICE, page, REQUEST_NUMBER);
    }
    
    @Override
    public void reloadUnknownDevices(String brandId)
    {
        requestDevices(brandId, REQUEST_TYPE_UNKNOWN_DEVICE, 1, REQUEST_NUMBER);
    }
    
    @Override
    public void loadMoreUnknownDevices(String brandId)
    {
        int page = (int) Math.ceil((mUnknownDevices.size() / (double) REQUEST_NUMBER)) + 1;
        requestDevices(brandId, REQUEST_TYPE_UNKNOWN_DEVICE, page, REQUEST_NUMBER);
    }
    
    /**
     * Shared path for all eight public load methods. The callback is a new anonymous object per
     * request, so overlapping requests for different categories each carry their own type.
     */
    private void requestDevices(String brandId, int type, int page, int limit)
    {
        mGetDeviceService.requestDevices(brandId, type, page, limit, new IGetDevice.Callback()
        {
            @Override
            public void onGetDevices(List<Device> devices,
                                     int type,
                                     int page,
                                     int total,
                                     int allCount,
                                     int inCount,
                                     int outCount,
                                     int unknownCount)
            {
                List<Device> objects;
                // Here type and page are the callback parameters, which the service fills with the
                // values this request was sent with.
                if (type == REQUEST_TYPE_ALL_DEVICE)
                {
                    objects = mAllDevices;
                }
                else if (type == REQUEST_TYPE_IN_WARRANTY_DEVICE)
                {
                    objects = mInWarrantyDevices;
                }
                else if (type == REQUEST_TYPE_OUT_WARRANTY_DEVICE)
                {
                    objects = mOutWarrantyDevices;
                }
                else
                {
                    objects = mUnknownDevices;
                }
                // Page 1 means a reload, so earlier items are dropped before the new page is
                // added. Later pages append.
                if (page == 1)
                {
                    objects.clear();
                }
                objects.addAll(devices);
                
                // finished is true once the held items reach the server total. For example, with a
                // total of 23, the list is finished after page 3 brings it to 23 items.
                if (type == REQUEST_TYPE_ALL_DEVICE)
                {
                    if (mView != null)
                    {
                        mView.onGetAllDevices(objects, page, total, allCount, inCount, outCount, unknownCount, objects.size() >= total);
                    }
                }
                else if (type == REQUEST_TYPE_IN_WARRANTY_DEVICE)
                {
                    if (mView != null)
                    {
                        mView.onGetInWarrantyDevices(objects, page, total, allCount, inCount, outCount, unknownCount, objects.size() >= total);
                    }
                }
                else if (type == REQUEST_TYPE_OUT_WARRANTY_DEVICE)
                {
                    if (mView != null)
                    {
                        mView.onGetOutWarrantyDevices(objects, page, total, allCount, inCount, outCount, unknownCount, objects.size() >= total);
                    }
                }
                else
                {
                    if (mView != null)
                    {
                        mView.onGetUnknownDevices(objects, page, total, allCount, inCount, outCount, unknownCount, objects.size() >= total);
                    }
                }
            }
            
            @Override
            public void onGetDevicesFailure(int errCode, String errMsg)
            {
                // This method has no type parameter, so the branch uses the type captured from the
                // enclosing requestDevices call.
                if (type == REQUEST_TYPE_ALL_DEVICE)
                {
                    if (mView != null)
                    {
                        mView.onGetAllDevicesFailure(errCode, errMsg);
                    }
                }
                else if (type == REQUEST_TYPE_IN_WARRANTY_DEVICE)
                {
                    if (mView != null)
                    {
                        mView.onGetInWarrantyDevicesFailure(errCode, errMsg);
                    }
                }
                else if (type == REQUEST_TYPE_OUT_WARRANTY_DEVICE)
                {
                    if (mView != null)
                    {
                        mView.onGetOutWarrantyDevicesFailure(errCode, errMsg);
                    }
                }
                else
                {
                    if (mView != null)
                    {
                        mView.onGetUnknownDevicesFailure(errCode, errMsg);
                    }
                }
            }
        });
    }
    
    @Override
    public void detachView()
    {
        
    }
    
}
