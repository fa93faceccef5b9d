/*
 * Sends the current state of an existing Device to the server as an update and reports the outcome
 * through IEditDevice.Callback. The body always carries device_id. Every other attribute is added
 * only when set, under the same keys as device creation, so a field the user cleared is left out
 * instead of being sent empty. Success triggers an edit broadcast and then the callback; failure
 * passes the error code and message through.
 */
package com.zalnovia.com.main.home.device.edit.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑设备服务类
 */

public class EditDeviceService implements IEditDevice {

    @Override
    public void editDevice(final Device device, final Callback callback) {
        JSONObject param = new JSONObject();
        // device_id is the one key added without a check, so the Device must already carry its id
        // when it is edited.
        param.put("device_id", device.getDeviceId());

        if (!TextUtils.isEmpty(device.getName())) {
            param.put("name", device.getName());
        }

        // A null category leaves brandId out; otherwise only its id is sent.
        if (device.getCategory() != null) {
            param.put("brandId", device.getCategory().getCategoryId());
        }

        if (!TextUtils.isEmpty(device.getModel())) {
            param.put("model", device.getModel());
        }

        if (!TextUtils.isEmpty(device.getSerialNumber())) {
            param.put("sno", device.getSerialNumber());
        }

        if (!TextUtils.isEmpty(device.getRepairCode())) {
            param.put("code", device.getRepairCode());
        }

        if (device.getPrincipal() != null) {
            param.put("belong_uid", Integer.valueOf(device.getPrincipal().getUserId()));
        }

        if (!TextUtils.isEmpty(device.getProductDate())) {
            param.put("out_time", device.getProductDate());
        }

        if (!TextUtils.isEmpty(device.getSaleDate())) {
            param.put("sale_time", device.getSaleDate());
        }

        if (!TextUtils.isEmpty(device.getExpireDate())) {
            param.put("over_time", device.getExpireDate());
        }

        if (device.getClient() != null) {
            param.put("customer_id", device.getClient().getClientId());
        }

        Contact contact = device.getContact();

        // Contact name and phone are each sent only when non-empty, and neither is sent when the
        // device has no contact.
        if (contact != null) {
            if (!TextUtils.isEmpty(contact.getName())) {
                param.put("contacter", contact.getName());
            }

            if (!TextUtils.isEmpty(contact.getPhoneNumber())) {
                param.put("phone", contact.getPhoneNumber());
            }
        }

        // The area list follows the same rule as on creation: only the set levels, in province,
        // city, district order, and no areas key when all three are blank.
        List<String> areas = new ArrayList<>();

        if (!TextUtils.isEmpty(device.getProvince())) {
            areas.add(device.getProvince());
        }

        if (!TextUtils.isEmpty(device.getCity())) {
            areas.add(device.getCity());
        }

        if (!TextUtils.isEmpty(device.getDistrict())) {
            areas.add(device.getDistrict());
        }

        if (areas.size() > 0) {
            param.put("areas", areas);
        }

        if (!TextUtils.isEmpty(device.getAddress())) {
            param.put("addr", device.getAddress());
        }

        if (!TextUtils.isEmpty(device.getRemark())) {
            param.put("note", device.getRemark());
        }

        HTTPRequest request = new HTTPRequest.Builder()
                .params(param)
                .url("https://service.example/api/app/internal/device/editDevice")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject result, int requestId) {
                // The response body is not read here, and with a null callback the broadcast is
                // not sent either.
                if (callback != null) {
                    BroadcastSender.sendEditDeviceBroadcast();

                    callback.onEditDeviceSuccess();
                }
            }

            @Override
            public void failure(int errCode, String errMsg) {
                if (callback != null) {
                    callback.onEditDeviceFailure(errCode, errMsg);
                }
            }
        });
    }
}
