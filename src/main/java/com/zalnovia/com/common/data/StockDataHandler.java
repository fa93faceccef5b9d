/*
 * Loads the storehouse list from the server and answers whether a given user manages a given
 * storehouse. requestStorehouses fills the cached list through handData, and isAdmin reads that
 * cache, so it returns false until the list has arrived.
 */
package com.zalnovia.com.common.data;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Storehouse;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class StockDataHandler {
    private List<Storehouse> mStorehouses = new ArrayList<>();

    public void clear() {
        mStorehouses.clear();
    }

    public List<Storehouse> getStorehouses() {
        return this.mStorehouses;
    }

    public void requestStorehouses() {
        JSONObject params = new JSONObject();
        params.put("isRight", false);
        params.put("page", 1);
        // One page of at most 500 storehouses is requested, and any beyond that are not loaded.
        params.put("limit", 500);
        HTTPMgr.sendRequest(new HTTPRequest.Builder().params(params)
                        .url("https://api.example/api/app/internal/mall/store/list")
                        .build(),
                new HTTPCallback<JSONArray>() {
                    @Override
                    public void success(JSONArray data, int code) {
                        // Parsing runs before the clear, so the old list is kept if parsing
                        // throws.
                        List<Storehouse> list = handData(data);
                        mStorehouses.clear();
                        mStorehouses.addAll(list);
                    }

                    @Override
                    public void failure(int code, String msg) {

                    }
                });
    }

    public List<Storehouse> handData(JSONArray data) {
        List<Storehouse> result = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            JSONObject obj = (JSONObject) data.get(i);
            Storehouse storehouse = JSONObject.toJavaObject(obj, Storehouse.class);
            result.add(storehouse);
        }
        return result;
    }

    /**
     * Only the first storehouse with a matching id is checked, and membership relies on the
     * managers list's contains, which uses User's equals. An unknown id, or a user not among that
     * storehouse's managers, gives false.
     */
    public boolean isAdmin(String storehouseId, User user) {
        for (int i = 0; i < mStorehouses.size(); ++i) {
            Storehouse house = mStorehouses.get(i);
            if (house.getStorehouseId().equals(storehouseId)) {
                return house.getManagers().contains(user);
            }
        }
        return false;
    }
}
