/*
 * Turns a LatLng into a "latitude,longitude" string and hands it either to a nearby-POI search
 * service or to a location-parsing service, both created in the constructor. Each service answers
 * through a callback, and the presenter passes the success or failure on to the view given at
 * construction. The view reference is the only shared state. Once detachView clears it, callbacks
 * that arrive later are dropped instead of reaching the view.
 */
package com.zalnovia.com.common.activity.locationpicker.presenter;

import com.huawei.hms.maps.model.LatLng;
import com.zalnovia.com.common.activity.locationpicker.bean.ParsedLocation;
import com.zalnovia.com.common.activity.locationpicker.bean.Poi;
import com.zalnovia.com.common.activity.locationpicker.model.INearbyPoiService;
import com.zalnovia.com.common.activity.locationpicker.model.IParseLocationService;
import com.zalnovia.com.common.activity.locationpicker.model.NearbyPoiService;
import com.zalnovia.com.common.activity.locationpicker.model.ParseLocationService;
import com.zalnovia.com.common.activity.locationpicker.view.ILocationPickerView;

import java.util.List;

public class LocationPickerPresenter implements ILocationPickerPresenter {

    /**
     * Every nearby request uses this radius and the page size below, so callers choose only the
     * position, query and page.
     */
    private static final int DEFAULT_RADIUS = 1000;
    private static final int DEFAULT_PAGE_SIZE = 20;

    private INearbyPoiService mNearbyPoiService;
    private IParseLocationService mParseLocationService;
    private ILocationPickerView mView;

    public LocationPickerPresenter(ILocationPickerView view) {
        mView = view;
        mNearbyPoiService = new NearbyPoiService();
        mParseLocationService = new ParseLocationService();
    }

    @Override
    public void searchNearbyPoi(LatLng latLng, int pageIndex) {
        // Delegates with an empty query, so paging and callbacks behave exactly as in a query
        // search.
        searchNearbyPoi(latLng, "", pageIndex);
    }

    @Override
    public void searchNearbyPoi(LatLng latLng, String query, int pageIndex) {
        // A null position ends the call silently: no request is made and neither view callback
        // fires.
        if (latLng == null) {
            return;
        }
        // For example, latitude 39.9 and longitude 116.4 give the string 39.9,116.4.
        String location = latLng.latitude + "," + latLng.longitude;

        mNearbyPoiService.requestNearbyPoi(location, query, DEFAULT_RADIUS, pageIndex,
                DEFAULT_PAGE_SIZE, new INearbyPoiService.Callback() {
                    @Override
                    public void onNearbyPoiSearched(List<Poi> poiList, int totalCount, int pageNum) {
                        // detachView may have cleared mView while the request was running, so each
                        // callback checks it first.
                        if (mView != null) {
                            mView.onPoiSearched(poiList, totalCount, pageNum);
                        }
                    }

                    @Override
                    public void onNearbyPoiSearchFailure(int errorCode, String errorMessage) {
                        if (mView != null) {
                            mView.onPoiSearchFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void parseLocation(LatLng latLng) {
        if (latLng == null) {
            return;
        }

        String location = latLng.latitude + "," + latLng.longitude;

        mParseLocationService.parseLocation(location, new IParseLocationService.Callback() {
            @Override
            public void onLocationParsed(ParsedLocation parsedLocation) {
                if (mView != null) {
                    mView.onLocationParsed(parsedLocation);
                }
            }

            @Override
            public void onLocationParseFailure(int errorCode, String errorMessage) {
                if (mView != null) {
                    mView.onLocationParseFailure(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
