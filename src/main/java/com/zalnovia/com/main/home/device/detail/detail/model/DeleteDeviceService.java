/*
 * Deletes a single device through a batch-remove request by wrapping its id in a one-element idArr
 * list. On success it sends the delete-device broadcast and then notifies the callback. On failure
 * it passes the error code and message through unchanged.
 */
package com.zalnovia.com.main.home.device.detail.detail.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.Arrays;

/**
 * 删除设备service
 */
public class DeleteDeviceService implements IDeleteDevice {

    @Override
    public void deleteDevice(String deviceId, final Callback callback) {
        JSONObject params = new JSONObject();
        // The endpoint takes an array of ids; Arrays.asList makes a fixed-size list holding just
        // this one.
        params.put("idArr", Arrays.asList(deviceId));

        HTTPRequest httpRequest = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/device/batchRemove")
                .build();
        HTTPMgr.sendRequest(httpRequest, new HTTPCallback() {
            @Override
            public void success(JSON data, int errCode) {
                // The broadcast goes out only when a callback is present, and before
                // onDeleteDeviceSuccess runs.
                if(callback != null){
                    BroadcastSender.sendDeleteDeviceBroadcast();
                    callback.onDeleteDeviceSuccess();
                }
            }

            @Override
            public void failure(int errCode, String errMsg) {
                if(callback != null){
                    callback.onDeleteDeviceFailure(errCode, errMsg);
                }
            }
        });
    }


}
