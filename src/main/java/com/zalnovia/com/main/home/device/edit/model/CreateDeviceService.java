/*
 * Turns a Device into a request body for creating a device, sends it through HTTPMgr and reports
 * back through ICreateDevice.Callback. Each optional attribute is copied under a server key only
 * when it is set, so an empty or null value is left out of the body rather than sent blank. On
 * success the server's deviceId is written back onto the same Device object, a create broadcast
 * goes out and the callback fires. On failure the error code and message are passed on unchanged.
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
 * 创建设备服务类
 */

public class CreateDeviceService implements ICreateDevice {

    @Override
    public void createDevice(final Device device, final Callback callback) {
        JSONObject param = new JSONObject();

        if (!TextUtils.isEmpty(device.getName())) {
            param.put("name", device.getName());
        }

        // The category contributes only its id, sent under brandId; a null category leaves the key
        // out.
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

        if (contact != null) {
            if (!TextUtils.isEmpty(contact.getName())) {
                param.put("contacter", contact.getName());
            }

            if (!TextUtils.isEmpty(contact.getPhoneNumber())) {
                param.put("phone", contact.getPhoneNumber());
            }
        }

        // Province, city and district are packed into one list in that order, skipping blanks, so
        // positions shift when a level is missing: province P and district D with no city give [P,
        // D].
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

        // With all three levels blank the areas key is omitted altogether.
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
                .url("https://service.example/api/app/internal/device/addDevice")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject result, int requestId) {
                // Everything in this branch is skipped when no callback was given, including
                // storing the id and sending the broadcast.
                if (callback != null) {
                    String deviceId = result.getString("deviceId");
                    // Because the id is set first, anything reacting to the broadcast or the
                    // callback already finds it on this Device object.
                    device.setDeviceId(deviceId);

                    BroadcastSender.sendCreateDeviceBroadcast();

                    callback.onCreateDeviceSuccess();
                }
            }

            @Override
            public void failure(int errCode, String errMsg) {
                if (callback != null) {
                    callback.onCreateDeviceFailure(errCode, errMsg);
                }
            }
        });
    }
}
