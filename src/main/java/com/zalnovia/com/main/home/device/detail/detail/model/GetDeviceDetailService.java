/*
 * Fetches one device's details by id, serial number or repair code, each through its own endpoint,
 * and reports through IGetDeviceDetail.Callback. Response bodies are turned into a Device by
 * DeviceParser, and network failures pass their code and message through unchanged. The
 * repair-code lookup also reads a result field whose values match the GET_DEVICE_DETAIL_RESULT
 * constants. It reports an unbound code as a failure carrying the brand id.
 */
package com.zalnovia.com.main.home.device.detail.detail.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.helper.beanparser.DeviceParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

/**
 * 获取设备详情service
 */
public class GetDeviceDetailService implements IGetDeviceDetail {

    /**
     * 报修码是否存在和绑定状态
     */
    public static final int GET_DEVICE_DETAIL_RESULT_SUCCESS = 0;
    /**
     * Result 1: the repair code does not exist; used as the error code in
     * requestDeviceDetailByRepairCode.
     */
    public static final int GET_DEVICE_DETAIL_RESULT_REPAIR_CODE_NOT_EXIST = 1;
    /**
     * Result 2: the code exists but no device is bound yet; that failure carries the brand id in
     * place of a message.
     */
    public static final int GET_DEVICE_DETAIL_RESULT_REPAIR_CODE_NOT_BOUND = 2;

    @Override
    public void requestDeviceDetail(String deviceId, final Callback callback) {
        JSONObject params = new JSONObject();
        // The id is sent under the device_id key.
        params.put("device_id", deviceId);

        HTTPRequest httpRequest = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/device/info")
                .build();
        HTTPMgr.sendRequest(httpRequest, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int errCode) {
                // A null body on success counts as a missing device and is reported as a failure
                // with code 0 and a fixed message.
                if(response != null){
                    Device device = DeviceParser.parseDevice(response);
                    if(callback != null){
                        callback.onGetDeviceDetail(device);
                    }
                }
                else {
                    if(callback != null){
                        callback.onGetDeviceDetailFailure(0, "该设备不存在");
                    }
                }
            }

            @Override
            public void failure(int errCode, String errMsg) {
                if(callback != null){
                    callback.onGetDeviceDetailFailure(errCode, errMsg);
                }
            }
        });
    }

    @Override
    public void requestDeviceDetailBySerialNumber(String serialNumber, final Callback callback) {
        JSONObject params = new JSONObject();
        // The serial number is sent under the sno key.
        params.put("sno", serialNumber);

        HTTPRequest httpRequest = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/device/info/bySNo")
                .build();
        HTTPMgr.sendRequest(httpRequest, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int errCode) {
                Device device = DeviceParser.parseDevice(response);
                if(callback != null){
                    callback.onGetDeviceDetail(device);
                }
            }

            @Override
            public void failure(int errCode, String errMsg) {
                if(callback != null){
                    callback.onGetDeviceDetailFailure(errCode, errMsg);
                }
            }
        });
    }

    @Override
    public void requestDeviceDetailByRepairCode(String repairCode, final Callback callback) {
        JSONObject params = new JSONObject();
        // The repair code is sent under the code key.
        params.put("code", repairCode);

        HTTPRequest httpRequest = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/device/info/byCode")
                .build();
        HTTPMgr.sendRequest(httpRequest, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int errCode) {
                /**
                 *  0: 报修码正常，并已绑定设备
                 *
                 *  1：报修码不存在
                 *
                 *  2：报修码存在，但还没有绑定设备，有商家ID
                 */
                int result = response.getIntValue("result");
                // For result 0 the device object sits under deviceInfo rather than at the top
                // level of the response.
                if(result == 0){
                    JSONObject detail = response.getJSONObject("deviceInfo");
                    Device device = DeviceParser.parseDevice(detail);
                    if(callback != null){
                        callback.onGetDeviceDetail(device);
                    }
                }
                else if(result == 1){
                    // 报修码不存在
                    if(callback != null){
                        // The result value itself becomes the error code, so callers can tell a
                        // missing code (1) from an unbound one (2).
                        callback.onGetDeviceDetailFailure(result, "报修码不存在");
                    }
                }
                else if(result == 2){
                    // 报修码还没有绑定设备
                    JSONObject codeInfo = response.getJSONObject("codeInfo");
                    // For result 2 the errMsg slot carries the brand id from codeInfo, so it must
                    // be read as an id, not as text; for example brand_id "b1" calls
                    // onGetDeviceDetailFailure(2, "b1").
                    String brandId = codeInfo.getString("brand_id");
                    if(callback != null){
                        callback.onGetDeviceDetailFailure(result, brandId);
                    }
                }
            }

            @Override
            public void failure(int errCode, String errMsg) {
                if(callback != null){
                    callback.onGetDeviceDetailFailure(errCode, errMsg);
                }
            }
        });
    }
}
