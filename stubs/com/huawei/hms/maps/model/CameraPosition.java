/* Stand-in for the Huawei Map Kit (not served by the registry here): where the map camera points. */
package com.huawei.hms.maps.model;

/** Camera target and zoom level. */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
