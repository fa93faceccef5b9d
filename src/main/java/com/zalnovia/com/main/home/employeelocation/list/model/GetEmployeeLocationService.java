/*
 * Fetches pages of employee locations from one server endpoint, turns each reply into
 * EmployeeLocation objects and hands them to a callback. requestLocations sends a filtered, paged
 * query, and searchUser sends a keyword query for one large page. Both handle the reply the same
 * way: they read four counts from the response and parse its "list" array through handleData.
 * Results and failures go to the caller's Callback, and when the callback is null the reply is
 * dropped without notice.
 */
package com.zalnovia.com.main.home.employeelocation.list.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.beanparser.EmployeeLocationParser;
import com.zalnovia.com.main.home.employeelocation.list.bean.EmployeeLocation;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetEmployeeLocationService implements IGetEmployeeLocation {

    @Override
    public void requestLocations(int type, int jobId, int page, int limit, Callback callback) {
        JSONObject params = new JSONObject();
        params.put("type", type);
        params.put("page", page);
        params.put("limit", limit);
        // A negative jobId leaves the key out, so the request carries no job filter; zero and
        // above are sent as given.
        if (jobId >= 0) {
            params.put("jobId", jobId);
        }

        String url = "https://api.example/api/app/internal/map/userOnlineData";
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url(url)
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject responseObject, int statusCode) {
                // getIntValue yields 0 for an absent key, so a reply without counts reports zero
                // totals instead of failing. The server's count0, count1 and count2 become the
                // online, offline and inactive numbers, and the callback takes the inactive number
                // before the online one.
                int count = responseObject.getIntValue("count");
                int onlineNumber = responseObject.getIntValue("count0");
                int offlineNumber = responseObject.getIntValue("count1");
                int inactiveNumber = responseObject.getIntValue("count2");

                JSONArray array = responseObject.getJSONArray("list");
                List<EmployeeLocation> locations = handleData(array);

                if (callback != null) {
                    callback.onGetEmployeeLocations(locations, page, count, inactiveNumber, onlineNumber, offlineNumber);
                }
            }

            @Override
            public void failure(int code, String errMsg) {
                if (callback != null) {
                    callback.onGetEmployeeLocationsFailure(code, errMsg);
                }
            }
        });
    }

    @Override
    public void searchUser(String key, Callback callback) {
        JSONObject params = new JSONObject();
        params.put("key", key);
        // Search always asks for page 1 with up to 1000 rows, so that one request returns the
        // matches in a single reply.
        params.put("page", 1);
        params.put("limit", 1000);
        String url = "https://api.example/api/app/internal/map/userOnlineData";
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url(url)
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject responseObject, int statusCode) {
                int count = responseObject.getIntValue("count");
                int onlineNumber = responseObject.getIntValue("count0");
                int offlineNumber = responseObject.getIntValue("count1");
                int inactiveNumber = responseObject.getIntValue("count2");

                JSONArray array = responseObject.getJSONArray("list");
                List<EmployeeLocation> locations = handleData(array);

                if (callback != null) {
                    // The page is reported as 1, which the callback contract treats as a reload,
                    // so a listener replaces its list instead of appending to it.
                    callback.onGetEmployeeLocations(locations, 1, count, inactiveNumber, onlineNumber, offlineNumber);
                }
            }

            @Override
            public void failure(int code, String errMsg) {
                if (callback != null) {
                    callback.onGetEmployeeLocationsFailure(code, errMsg);
                }
            }
        });
    }

    /**
     * Converts each array element, in order, with EmployeeLocationParser. Every element must be a
     * JSON object or the cast throws, and an empty array gives an empty list.
     */
    private List<EmployeeLocation> handleData(JSONArray array) {
        List<EmployeeLocation> locations = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject dataObj = (JSONObject) array.get(i);
            EmployeeLocation location = EmployeeLocationParser.parse(dataObj);
            locations.add(location);
        }
        return locations;
    }
}
