/*
 * Part of the stand-in server (see StandInServer): the device actions that are more than a
 * collection operation. Devices are records of "team_devices" {deviceId, name, sno, code,
 * brand_id/name, belong_uid/uname, customer_id/name (customer_id null when it has no client),
 * over_time, ...} as the app sends them; repair codes not yet bound are records of "repair_codes"
 * {code, brand_id}; tasks are records of "tasks" holding the devices they were created with in
 * deviceArr [{id, ...}].
 */
package com.zalnovia.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public final class Devices {

    static final String DEVICES = "team_devices";
    static final String REPAIR_CODES = "repair_codes";

    private Devices() {
    }

    public static void register(StandInServer server) {
        // A device is kept as sent (brandId as brand_id, areas as district), with the names of its
        // category, principal and client that the app reads back beside their ids.
        server.handle("/api/app/internal/device/addDevice", (s, params, session) -> {
            JSONObject device = fillDevice(s, new JSONObject(), params);
            device.put("deviceId", String.valueOf(s.nextId()));
            return s.insert(DEVICES, device);
        });
        server.handle("/api/app/internal/device/editDevice", (s, params, session) ->
                fillDevice(s, device(s, params.getString("device_id")), params));

        // One page of devices: a key searches name, serial number and repair code; otherwise the
        // brand and the warranty type (0 all, 1 in, 2 out, 3 unknown) filter. count0..count3 are
        // the per-type totals under the same brand.
        server.handle("/api/app/internal/device/v2/list", (s, params, session) -> {
            String key = params.getString("key");
            String brandId = params.getString("brandId");
            int type = params.getIntValue("overType");
            int[] counts = new int[4];
            JSONArray found = new JSONArray();
            for (JSONObject device : s.records(DEVICES)) {
                if (key != null) {
                    if (contains(device, "name", key) || contains(device, "sno", key) || contains(device, "code", key)) {
                        found.add(device);
                    }
                    continue;
                }
                if (brandId != null && !brandId.equals(device.getString("brand_id"))) {
                    continue;
                }
                int warranty = warrantyType(device);
                counts[0]++;
                counts[warranty]++;
                if (type == 0 || type == warranty) {
                    found.add(device);
                }
            }
            int limit = params.getIntValue("limit") > 0 ? params.getIntValue("limit") : found.size();
            int page = Math.max(1, params.getIntValue("page"));
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
                list.add(found.get(i));
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            data.put("count", found.size());
            for (int i = 0; i < counts.length; i++) {
                data.put("count" + i, counts[i]);
            }
            return data;
        });

        // result 0: bound to a device (deviceInfo); 1: no such code; 2: known but unbound (codeInfo).
        server.handle("/api/app/internal/device/info/byCode", (s, params, session) -> {
            String code = params.getString("code");
            JSONObject data = new JSONObject();
            JSONObject device = s.find(DEVICES, "code", code);
            JSONObject codeInfo = s.find(REPAIR_CODES, "code", code);
            if (device != null) {
                data.put("result", 0);
                data.put("deviceInfo", device);
            } else if (codeInfo != null) {
                data.put("result", 2);
                data.put("codeInfo", codeInfo);
            } else {
                data.put("result", 1);
            }
            return data;
        });

        // Binds a free code at once (0); reports an unknown code (1) or one bound elsewhere (2).
        server.handle("/api/app/internal/device/bindCode/try", (s, params, session) -> {
            String code = params.getString("code");
            JSONObject device = device(s, params.getString("deviceId"));
            JSONObject holder = s.find(DEVICES, "code", code);
            JSONObject data = new JSONObject();
            if (holder == null && s.find(REPAIR_CODES, "code", code) == null) {
                data.put("result", 1);
            } else if (holder != null && holder != device) {
                data.put("result", 2);
            } else {
                device.put("code", code);
                data.put("result", 0);
            }
            return data;
        });

        // Moves the code to this device, taking it from any device that held it.
        server.handle("/api/app/internal/device/bindCode/confirm", (s, params, session) -> {
            String code = params.getString("code");
            JSONObject device = device(s, params.getString("deviceId"));
            for (JSONObject other : s.records(DEVICES)) {
                if (code != null && code.equals(other.getString("code"))) {
                    other.remove("code");
                }
            }
            device.put("code", code);
            return new JSONObject();
        });

        // Unbinds the codes of the devices in idArr; the codes become free again.
        server.handle("/api/app/internal/device/bindCode/cancel", (s, params, session) -> {
            JSONArray ids = params.getJSONArray("idArr");
            for (int i = 0; ids != null && i < ids.size(); i++) {
                JSONObject device = device(s, ids.getString(i));
                String code = device.getString("code");
                device.remove("code");
                if (code != null && s.find(REPAIR_CODES, "code", code) == null) {
                    JSONObject codeInfo = new JSONObject();
                    codeInfo.put("code", code);
                    codeInfo.put("brand_id", device.getString("brand_id"));
                    s.insert(REPAIR_CODES, codeInfo);
                }
            }
            return new JSONObject();
        });

        // The tasks whose deviceArr names the device.
        server.handle("/api/app/internal/device/relateTask", (s, params, session) -> {
            String deviceId = params.getString("device_id");
            JSONArray tasks = new JSONArray();
            for (JSONObject task : s.records("tasks")) {
                JSONArray devices = task.getJSONArray("deviceArr");
                for (int i = 0; devices != null && i < devices.size(); i++) {
                    if (deviceId != null && deviceId.equals(devices.getJSONObject(i).getString("id"))) {
                        tasks.add(task);
                        break;
                    }
                }
            }
            return tasks;
        });
    }

    private static JSONObject device(StandInServer s, String deviceId) throws StandInServer.Failure {
        JSONObject device = s.find(DEVICES, "deviceId", deviceId);
        if (device == null) {
            throw new StandInServer.Failure(404, "设备不存在");
        }
        return device;
    }

    private static JSONObject fillDevice(StandInServer s, JSONObject device, JSONObject params) {
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            device.put("brandId".equals(key) ? "brand_id" : "areas".equals(key) ? "district" : key, entry.getValue());
        }
        putName(device, "brand_name", Crm.name(s, "device_brands", "brand_id", device.get("brand_id")));
        putName(device, "belong_uname", Crm.userName(s.find("users", "user_id", device.get("belong_uid"))));
        putName(device, "customer_name", Crm.name(s, Crm.CLIENTS, "customer_id", device.get("customer_id")));
        // One with no client holds customer_id null, so no client's device list takes it in.
        device.putIfAbsent("customer_id", null);
        return device;
    }

    /** A name not found keeps the one the record holds. */
    private static void putName(JSONObject device, String field, String name) {
        if (name != null) {
            device.put(field, name);
        }
    }

    private static boolean contains(JSONObject record, String field, String key) {
        String value = record.getString(field);
        return value != null && value.contains(key);
    }

    /** 1 in warranty through the expiry day, 2 out of warranty, 3 no expiry date. */
    private static int warrantyType(JSONObject device) {
        String expire = device.getString("over_time");
        if (expire == null || expire.length() < 10) {
            return 3;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return expire.substring(0, 10).compareTo(today) >= 0 ? 1 : 2;
    }
}
