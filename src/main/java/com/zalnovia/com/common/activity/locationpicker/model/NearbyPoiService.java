/*
 * Runs the nearby POI search against the backend. requestNearbyPoi packs the query into a JSON
 * parameter object and sends it through HTTPMgr. On success, handleData turns the reply's pois
 * array into Poi objects, and the list, the total and the requested page go to the callback.
 * Failures pass their code and message straight through. A null callback is skipped on both paths.
 */
package com.zalnovia.com.common.activity.locationpicker.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.maps.model.LatLng;
import com.zalnovia.com.common.activity.locationpicker.bean.Poi;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class NearbyPoiService implements INearbyPoiService {
    @Override
    public void requestNearbyPoi(String location, String keywords, int radius, final int page, int pageSize, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("location", location);
        params.put("keywords", keywords);
        params.put("radius", radius);
        params.put("page", page);
        params.put("pageSize", pageSize);
        HTTPMgr.sendRequest(
                new HTTPRequest.Builder().params(params).url("https://service.example/api/app/internal/map/nearbyPoi").build(),
                new HTTPCallback<JSONObject>() {
                    @Override
                    public void success(JSONObject data, int hashCode) {
                        List<Poi> pointList = new ArrayList<Poi>();
                        int total = 0;
                        // A null reply still counts as success and reports an empty list with
                        // total 0.
                        if (data != null) {
                            total = data.getIntValue("total");
                            JSONArray pois = data.getJSONArray("pois");
                            pointList = handleData(pois);
                        }
                        if (callback != null) {
                            callback.onNearbyPoiSearched(pointList, total, page);
                        }
                    }
                    @Override
                    public void failure(int code, String error) {
                        if (callback != null) {
                            callback.onNearbyPoiSearchFailure(code, error);
                        }
                    }
                }
        );
    }


    /**
     * Builds one Poi per array element. A null array gives an empty list, and the returned list is
     * never null.
     */
    private List<Poi> handleData(JSONArray poiJSONArray) {
        List<Poi> poiList = new ArrayList<>();
        if (poiJSONArray != null) {
            for (int i = 0; i < poiJSONArray.size(); i++) {
                // Each element is cast to a JSON object.
                JSONObject poiJSON = (JSONObject) poiJSONArray.get(i);
                Poi poi = new Poi();
                // The reply's name field becomes the title.
                poi.title = poiJSON.getString("name");
                poi.address = poiJSON.getString("address");
                poi.category = poiJSON.getString("category");
                String locationStr = poiJSON.getString("location");
                // The location text is longitude first, then latitude. For example, "116.39,39.90"
                // gives LatLng(39.90, 116.39). A missing value or one without a comma leaves
                // latLng null.
                if (locationStr != null && locationStr.contains(",")) {
                    String[] localArr = locationStr.split(",");
                    double lng = Double.parseDouble(localArr[0]);
                    double lat = Double.parseDouble(localArr[1]);
                    poi.latLng = new LatLng(lat, lng);
                }
                poiList.add(poi);
            }
        }
        return poiList;
    }

}
