package com.zalnovia.com.common.activity.locationpicker.view;

import com.zalnovia.com.common.activity.locationpicker.bean.ParsedLocation;
import com.zalnovia.com.common.activity.locationpicker.bean.Poi;

import java.util.List;

/**
 * Implemented by the location picker screen; the presenter calls it only while the view is
 * attached.
 */
public interface ILocationPickerView {

    /**
     * 搜索POI点成功回调
     *
     * @param poiList    搜索结果
     * @param totalCount 结果总数
     * @param pageNum    页码
     */
    void onPoiSearched(List<Poi> poiList, int totalCount, int pageNum);

    /**
     * 搜索POI点失败回调
     *
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     */
    void onPoiSearchFailure(int errorCode, String errorMessage);

    /**
     * 地理解析成功
     * @param parsedLocation 地址
     */
    void onLocationParsed(ParsedLocation parsedLocation);

    /**
     * 地理解析失败
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */
    void onLocationParseFailure(int errorCode, String errorMessage);
}
