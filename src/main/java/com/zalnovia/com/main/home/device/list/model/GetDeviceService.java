/*
 * Fetches one page of devices from the device-list endpoint and hands the parsed results to an
 * IGetDevice.Callback. Both public entry points go through the private requestDevices. A brand or
 * category listing sends brandId and overType, while a keyword search sends only key. The JSON
 * response is split into the device array, which DeviceParser parses one element at a time, plus a
 * total and four per-category counts. All of it goes to the callback together with the type and
 * page the request was made with.
 */
package com.zalnovia.com.main.home.device.list.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.helper.beanparser.DeviceParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetDeviceService implements IGetDevice
{
    
    @Override
    public void requestDevices(String brandId,
                               int type,
                               int page,
                               int limit,
                               Callback callback)
    {
        requestDevices(brandId, null, type, page, limit, callback);
    }
    
    @Override
    public void searchDevices(String key,
                              int page,
                              int limit,
                              Callback callback)
    {
        // Search ignores category. Type 0 is passed only so the callback has a type to receive,
        // because a non-null key keeps overType out of the request.
        requestDevices(null, key, 0, page, limit, callback);
    }
    
    private void requestDevices(String brandId,
                                String key,
                                int type,
                                int page,
                                int limit,
                                Callback callback)
    {
        JSONObject params = new JSONObject();
        params.put("page", page);
        params.put("limit", limit);
        // A key switches to search mode, where brandId and overType are left out entirely. Page
        // and limit are sent in every mode.
        if (key != null)
        {
            params.put("key", key);
        }
        else
        {
            if (brandId != null)
            {
                params.put("brandId", brandId);
            }
            params.put("overType", type);
        }
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/device/v2/list")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>()
        {
            @Override
            public void success(JSONObject jsonObject, int errCode)
            {
                JSONArray devices = jsonObject.getJSONArray("list");
                // getIntValue yields 0 when a field is absent, so a missing count reads as zero
                // rather than failing.
                int total = jsonObject.getIntValue("count");
                int allCount = jsonObject.getIntValue("count0");
                int inCount = jsonObject.getIntValue("count1");
                int outCount = jsonObject.getIntValue("count2");
                int unknownCount = jsonObject.getIntValue("count3");
                List<Device> list = handleData(devices);
                if (callback != null)
                {
                    // type and page are the values this request was sent with, not values read
                    // from the response, so the caller can route the page to the right list.
                    callback.onGetDevices(list, type, page, total, allCount, inCount, outCount, unknownCount);
                }
            }
            
            @Override
            public void failure(int errCode, String errMsg)
            {
                if (callback != null)
                {
                    callback.onGetDevicesFailure(errCode, errMsg);
                }
            }
        });
    }
    
    private List<Device> handleData(JSONArray jsonArray)
    {
        List<Device> devices = new ArrayList<>();
        // Each element is cast to JSONObject, so every entry of list must be a JSON object. The
        // server's array order is kept.
        for (int i = 0; i < jsonArray.size(); i++)
        {
            JSONObject each = (JSONObject) jsonArray.get(i);
            Device Device = DeviceParser.parseDevice(each);
            devices.add(Device);
        }
        return devices;
    }
    
}
