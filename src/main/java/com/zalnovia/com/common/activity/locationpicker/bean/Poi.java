/*
 * Plain holder for one point of interest: text fields and coordinates.
 */
package com.zalnovia.com.common.activity.locationpicker.bean;

import com.huawei.hms.maps.model.LatLng;

public class Poi {
    public String id;
    public String title;
    public String address;
    public String category;
    public LatLng latLng;
}
