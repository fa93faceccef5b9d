package com.zalnovia.com.main.home.client.list.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.helper.ClientParser;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Client list and search share one endpoint; the sea is asked for with isSea 2, as the create
 * request encodes it.
 */
public class GetClientService implements IGetClient {

    @Override
    public void requestClients(String startTime, String endTime, List<String> groupIds, List<String> tagIds,
                               List<String> statusIds, int filterType, int sortType, int page, int pageSize,
                               boolean isSea, Callback callback) {
        JSONObject params = new JSONObject();
        params.put("page", page);
        params.put("limit", pageSize);
        // 2 asks for the sea, 1 for the client list.
        params.put("isSea", isSea ? 2 : 1);
        params.put("filterType", filterType);
        params.put("sortType", sortType);
        // The time range is sent only when both ends are set.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Sent as a two-item array of start and end.
            params.put("createTimeArr", new String[]{startTime, endTime});
        }
        // An empty list is left out, so that field is not filtered at all.
        if (groupIds != null && groupIds.size() > 0) {
            params.put("groupIdArr", groupIds);
        }
        if (tagIds != null && tagIds.size() > 0) {
            params.put("tagIdArr", tagIds);
        }
        if (statusIds != null && statusIds.size() > 0) {
            params.put("statusIdArr", statusIds);
        }
        requestClients(params, callback);
    }

    @Override
    public void searchClients(String keyword, boolean isSea, Callback callback) {
        JSONObject params = new JSONObject();
        // Search asks for page 1 only, limited to 1000, so matches past 1000 are not returned.
        params.put("page", 1);
        params.put("limit", 1000);
        params.put("isSea", isSea ? 2 : 1);
        params.put("key", keyword);
        requestClients(params, callback);
    }

    /**
     * Both the list and the search requests go through here. The callback may be null, and the
     * result is then dropped.
     */
    private void requestClients(final JSONObject params, final Callback callback) {
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://crm-service.example/api/app/internal/customer/list")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int count) {
                List<Client> clients = new ArrayList<>();
                // The clients keep the order the server sent.
                for (int i = 0; i < data.size(); i++) {
                    clients.add(ClientParser.parseClient(data.getJSONObject(i)));
                }
                if (callback != null) {
                    // The page is read back from the request, so the callback reports the page
                    // that was asked for. count is the total for the whole query.
                    callback.onGetClients(clients, params.getIntValue("page"), count);
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onGetClientsFailure(code, message);
                }
            }
        });
    }
}
