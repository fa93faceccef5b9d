/* Stand-in for the Huawei Map Kit (not served by the registry here): callback receiving the map from MapView.getMapAsync. */
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
