/*
 * Downloads the district tree and keeps it as nested AreaItem objects, each with a title, a code
 * and its child areas. The public requestData starts a fresh failure count, and on each failure
 * the private overload sends itself again after a growing delay. A success replaces the cached
 * tree's contents in place.
 */
package com.zalnovia.com.common.data;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.cityparser.AreaItem;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class RegionDataHandler {
    private List<AreaItem> mItems = new ArrayList<>();

    public void clear() {
        mItems.clear();
    }

    public List<AreaItem> getItems() {
        return this.mItems;
    }

    public void setItems(List<AreaItem> items) {
        this.mItems = items;
    }

    /**
     * A one-element array lets the anonymous callback both read and raise the same count across
     * repeated calls.
     */
    public void requestData() {
        requestData(new int[]{0});
    }

    // The failure counter is shared across retries so that at most 3 retries are made
    private void requestData(final int[] errTimes) {
        JSONObject params = new JSONObject();

        HTTPMgr.sendRequest(new HTTPRequest.Builder().params(params).post(false)
                .url("https://api.example/api/app/internal/common/districts")
                .build(), new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int code) {
                mItems.clear();
                mItems.addAll(getItems(data));
            }

            @Override
            public void failure(int code, String msg) {
                ++errTimes[0];
                // Delays grow by one second per failure: 1000 ms after the first, 2000 after the
                // second and 3000 after the third. The fourth failure makes the count 4, so
                // sending stops after four requests in all.
                if (errTimes[0] <= 3) {
                    // The answer comes on a network thread, which has no Looper: the retry is
                    // timed on the main one.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestData(errTimes);
                        }
                    }, 1000*errTimes[0]);
                }
            }
        });
    }

    /**
     * Recursive: each object gives an item from its label and value, and a non-empty children
     * array is parsed the same way and attached below it, so the tree is as deep as the JSON. For
     * example, an area with two child areas yields one top item holding two items, while a missing
     * or empty children array leaves a leaf.
     */
    private List<AreaItem> getItems(JSONArray data) {
        List<AreaItem> result = new ArrayList<>();
        for (int i = 0; i < data.size(); ++i) {
            JSONObject obj = data.getJSONObject(i);

            String label = obj.getString("label");
            String value = obj.getString("value");

            AreaItem item = new AreaItem();
            item.setTitle(label);
            item.setCode(value);
            result.add(item);

            JSONArray childVals = obj.getJSONArray("children");
            if (childVals != null && childVals.size() > 0) {
                List<AreaItem> childs = getItems(childVals);
                item.getItems().addAll(childs);
            }
        }
        return result;
    }
}
