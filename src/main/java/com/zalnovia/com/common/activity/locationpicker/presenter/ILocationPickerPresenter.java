package com.zalnovia.com.common.activity.locationpicker.presenter;

import com.huawei.hms.maps.model.LatLng;

/**
 * Presenter for the location picker; each call reports its result back to the attached view, and
 * after detachView the results are dropped.
 */
public interface ILocationPickerPresenter {

    /**
     * 搜索POI点
     *
     * @param latLng    经纬度
     * @param pageIndex 页码
     */
    void searchNearbyPoi(LatLng latLng, int pageIndex);

    /**
     * 搜索POI点
     *
     * @param latLng    经纬度
     * @param pageIndex 页码
     */
    void searchNearbyPoi(LatLng latLng, String query, int pageIndex);

    /**
     * 解析经纬度
     * @param latLng 经纬度
     */
    void parseLocation(LatLng latLng);

    /**
     * 退出时，调用该方法，避免内存泄露
     */
    void detachView();
}
