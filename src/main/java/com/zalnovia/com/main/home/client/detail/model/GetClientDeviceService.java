/*
 * Fetches one page of a client's devices and delivers it to IGetClientDevice.Callback along with
 * paging data. The request sends the client id with page and limit. DeviceParser turns each item
 * of the returned array into a Device, in the order received, and the requested page is passed
 * back beside the list.
 */
package com.zalnovia.com.main.home.client.detail.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.helper.beanparser.DeviceParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetClientDeviceService implements IGetClientDevice {
    @Override
    public void requestClientDevices(String clientId, final int page, int limit, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("customer_id", clientId);
        // page is final because the anonymous success handler reads it to echo back the page that
        // was requested. limit is only sent and never read again.
        params.put("page", page);
        params.put("limit", limit);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/customer/deviceList")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int count) {
                List<Device> devices = handleData(data);
                if (null != callback) {
                    // The second int passed on is the server's total count, which the interface
                    // names total.
                    callback.onGetClientDevices(devices, page, count);
                }
            }

            @Override
            public void failure(int code, String error) {
                if (null != callback) {
                    callback.onGetClientDevicesFailure(code, error);
                }
            }
        });
    }

    /**
     * Maps every array element to exactly one Device, keeping the order. An empty array yields an
     * empty list, which is still delivered.
     */
    private List<Device> handleData(JSONArray data) {
        List<Device> result = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            JSONObject object = (JSONObject) data.get(i);
            Device device = DeviceParser.parseDevice(object);
            result.add(device);
        }
        return result;
    }
}
