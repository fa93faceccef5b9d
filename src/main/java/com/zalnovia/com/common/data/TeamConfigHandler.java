/*
 * Loads the team's mobile task settings and keeps only the items marked enabled. After a
 * successful request the list holds just those items. The contents are swapped in place, so
 * callers holding the list from getItemList see the update.
 */
package com.zalnovia.com.common.data;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.TeamConfigItem;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class TeamConfigHandler {
    private List<TeamConfigItem> mItemList = new ArrayList<>();

    public List<TeamConfigItem> getItemList() {
        return this.mItemList;
    }

    public void clear() {
        mItemList.clear();
    }

    public void requestConfigItems() {
        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                        .post(false)
                        .url("https://api.example/api/app/internal/team/mobileTask/config/get")
                        .build(),
                new HTTPCallback<JSONArray>() {
                    @Override
                    public void success(JSONArray data, int code) {
                        // Filtering runs in handleConfigItems before the clear, so the cache
                        // changes only after the whole answer has been parsed.
                        List<TeamConfigItem> items = handleConfigItems(data);
                        mItemList.clear();
                        mItemList.addAll(items);
                    }

                    @Override
                    public void failure(int code, String msg) {

                    }
                });
    }

    private List<TeamConfigItem> handleConfigItems(JSONArray data) {
        List<TeamConfigItem> items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            JSONObject obj = (JSONObject) data.get(i);
            TeamConfigItem item = JSONObject.toJavaObject(obj, TeamConfigItem.class);
            // For example, three items with enable true, false and true leave two items in the
            // cache, in server order.
            if (item.isEnable()) {
                items.add(item);
            }
        }
        return items;
    }
}
