/*
 * Asks the server whether a repair code can be bound to a device and passes one of the three
 * CHECK_REPAIR_CODE_RESULT values to the callback. It sends the same deviceId and code params as
 * the bind request. A failed request is reported as CHECK_REPAIR_CODE_RESULT_NOT_EXIST, so callers
 * see one value for both request errors and unknown codes.
 */
package com.zalnovia.com.main.home.device.bindrepaircode.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class CheckRepairCodeService implements ICheckRepairCode {

    /**
     * These codes match the result values documented on ICheckRepairCode.Callback.
     */
    public static final int CHECK_REPAIR_CODE_RESULT_SUCCESS = 0;
    public static final int CHECK_REPAIR_CODE_RESULT_NOT_EXIST = 1;
    public static final int CHECK_REPAIR_CODE_RESULT_BOUND = 2;

    @Override
    public void checkRepairCode(String deviceId, String repairCode, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("deviceId", deviceId);
        params.put("code", repairCode);

        HTTPRequest request = new HTTPRequest.Builder().params(params)
                .url("https://app-server.example/api/app/internal/device/bindCode/try")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int httpCode) {
                // getIntValue yields 0 when the field is absent, which reads as
                // CHECK_REPAIR_CODE_RESULT_SUCCESS.
                int result = response.getIntValue("result");
                if (callback != null) {
                    callback.onCheckRepairCodeResult(result);
                }
            }

            @Override
            public void failure(int httpCode, String error) {
                if (callback != null) {
                    callback.onCheckRepairCodeResult(CHECK_REPAIR_CODE_RESULT_NOT_EXIST);
                }
            }
        });
    }

}
