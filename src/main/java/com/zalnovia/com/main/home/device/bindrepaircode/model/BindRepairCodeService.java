/*
 * Sends the confirm request that binds a repair code to a device and reports the outcome through
 * IBindRepairCode.Callback. The device id and code go as JSON params named deviceId and code. Any
 * success response counts as bound, and its body is ignored. A failure passes on the HTTP code and
 * error text. A null callback drops the result.
 */
package com.zalnovia.com.main.home.device.bindrepaircode.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class BindRepairCodeService implements IBindRepairCode {

    @Override
    public void bindRepairCode(String deviceId, String repairCode, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("deviceId", deviceId);
        params.put("code", repairCode);

        HTTPRequest request = new HTTPRequest.Builder().params(params)
                .url("https://app-server.example/api/app/internal/device/bindCode/confirm")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int httpCode) {
                if (callback != null) {
                    callback.onBindRepairCodeSuccess();
                }
            }

            @Override
            public void failure(int httpCode, String error) {
                if (callback != null) {
                    callback.onBindRepairCodeFailure(httpCode, error);
                }
            }
        });
    }
}
