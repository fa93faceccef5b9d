/*
 * Fetches pages of client log entries from one logList endpoint through two entry points. The
 * first lists the logs of a single client and sends type 0. The second lists logs by a filter type
 * with an optional date range and sends type 2. Both build a params object and hand it to the
 * private requestClientLogs, which sends it, parses each item with ClientParser.parseLog and
 * reports logs, page and count to IGetClientLog.Callback.
 */
package com.zalnovia.com.main.home.client.detail.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.ClientParser;
import com.zalnovia.com.main.home.client.detail.bean.ClientLog;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetClientLogService implements IGetClientLog {
    @Override
    public void requestClientLogs(String clientId, int page, int limit, Callback callback) {
        JSONObject params = new JSONObject();
        params.put("customer_id", clientId);
        // type 0 marks the single-client listing, in contrast to the fixed type 2 in the filtered
        // overload below.
        params.put("type", 0);
        params.put("page", page);
        params.put("limit", limit);
        requestClientLogs(params, callback);
    }

    @Override
    public void requestClientLogs(int type, String startDate, String endDate, int page, int limit, Callback callback) {
        JSONObject params = new JSONObject();
        // The caller's type goes out as filter_type, while type itself is fixed at 2. No
        // customer_id is sent in this listing.
        params.put("filter_type", type);
        params.put("type", 2);
        params.put("page", page);
        params.put("limit", limit);
        // The date range is added only when both ends are non-empty. With a start date but an
        // empty end date, for example, no date filter is sent at all.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            params.put("handleTimeArr", new String[]{startDate, endDate});
        }
        requestClientLogs(params, callback);
    }

    private void requestClientLogs(JSONObject params, final Callback callback) {
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/customer/logList")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int count) {
                // The page is read back from the params object, so for either overload the
                // callback receives the page that was requested.
                int page = params.getIntValue("page");
                List<ClientLog> logs = handleData(data);
                if (null != callback) {
                    callback.onGetClientLogs(logs, page, count);
                }
            }

            @Override
            public void failure(int code, String error) {
                if (null != callback) {
                    callback.onGetClientLogsFailure(code, error);
                }
            }
        });
    }

    private List<ClientLog> handleData(JSONArray data) {
        List<ClientLog> result = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            JSONObject object = (JSONObject) data.get(i);
            ClientLog log = ClientParser.parseLog(object);
            result.add(log);
        }
        return result;
    }
}
