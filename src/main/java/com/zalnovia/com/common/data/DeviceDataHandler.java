/*
 * Fetches the device category list from the server in one page, keeps it in a list that callers
 * read directly, and looks categories up by id. requestCategory parses the answer with handData
 * before swapping the list contents, so a failed request leaves the earlier list in place.
 */
package com.zalnovia.com.common.data;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.home.device.list.bean.DeviceCategory;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class DeviceDataHandler {
    private List<DeviceCategory> mCategories = new ArrayList<>();

    public void clear() {
        mCategories.clear();
    }

    public List<DeviceCategory> getCategories() {
        return this.mCategories;
    }

    public void setCategories(List<DeviceCategory> categories) {
        this.mCategories = categories;
    }

    public void requestCategory() {
        JSONObject params = new JSONObject();
        // Page 1 with a limit of 1000 means categories past the first 1000 are never loaded.
        params.put("page", 1);
        params.put("limit", 1000);
        HTTPMgr.sendRequest(new HTTPRequest.Builder().params(params)
                        .url("https://api.example/api/app/internal/device/brand/list")
                        .build(),
                new HTTPCallback<JSONArray>() {
                    @Override
                    public void success(JSONArray data, int code) {
                        // Parsing runs before the clear, so if it throws, the old list survives
                        // unchanged.
                        List<DeviceCategory> result = handData(data);
                        mCategories.clear();
                        mCategories.addAll(result);
                    }

                    @Override
                    public void failure(int code, String msg) {

                    }
                });
    }

    public List<DeviceCategory> handData(JSONArray data) {
        List<DeviceCategory> result = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            JSONObject obj = (JSONObject) data.get(i);
            DeviceCategory category = JSONObject.toJavaObject(obj, DeviceCategory.class);
            result.add(category);
        }
        return result;
    }

    /**
     * Linear scan where the first category whose id equals the argument wins. It returns null for
     * an unknown id, or while the list is still empty before the answer arrives.
     */
    public DeviceCategory getCategory(String id) {
        for (DeviceCategory category : mCategories) {
            if (category.getCategoryId().equals(id)) {
                return category;
            }
        }
        return null;
    }
}
