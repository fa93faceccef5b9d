/*
 * Unbinds the repair code from a single device by sending its id as a one-element idArr list. On
 * success it sends the edit-device broadcast rather than the delete one, then notifies the
 * callback. Failures pass the error code and message through unchanged.
 */
package com.zalnovia.com.main.home.device.detail.detail.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.Arrays;

public class UnbindRepairCodeService implements IUnbindRepairCode {

    @Override
    public void unbindRepairCode(String deviceId, final Callback callback) {
        JSONObject params = new JSONObject();
        // The endpoint takes an id array, so the single id is wrapped in a fixed-size one-element
        // list.
        params.put("idArr", Arrays.asList(deviceId));

        HTTPRequest httpRequest = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/device/bindCode/cancel")
                .build();
        HTTPMgr.sendRequest(httpRequest, new HTTPCallback() {
            @Override
            public void success(JSON data, int errCode) {
                // The edit broadcast goes out only when a callback is present, and before
                // onUnbindRepairCodeSuccess runs.
                if(callback != null){
                    BroadcastSender.sendEditDeviceBroadcast();
                    callback.onUnbindRepairCodeSuccess();
                }
            }

            @Override
            public void failure(int errCode, String errMsg) {
                if(callback != null){
                    callback.onUnbindRepairCodeFailure(errCode, errMsg);
                }
            }
        });
    }
}
