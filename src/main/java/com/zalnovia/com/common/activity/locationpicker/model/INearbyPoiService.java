/*
 * Contract for an asynchronous, paged nearby-POI search. Callback receives either the points, the
 * total and the page, or an error code and message.
 */
package com.zalnovia.com.common.activity.locationpicker.model;

import com.zalnovia.com.common.activity.locationpicker.bean.Poi;

import java.util.List;

public interface INearbyPoiService {

    void requestNearbyPoi(String location, String keywords, int radius, int page, int count, Callback callback);

    interface Callback {
        void onNearbyPoiSearched(List<Poi> points, int total, int page);
        void onNearbyPoiSearchFailure(int code, String message);
    }
}
