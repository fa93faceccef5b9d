/* Stand-in for the Huawei Map Kit (not served by the registry here): a camera change, applied by HuaweiMap.moveCamera/animateCamera. */
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;

/** Made by {@link CameraUpdateFactory}; computes the new camera from the current one and the map size. */
public final class CameraUpdate {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    /** Width in px of the whole world at zoom 0 (Web Mercator tile size). */
    private static final double WORLD_PX = 256.0;

    private final LatLng mTarget;
    private final Float mZoom;
    private final LatLngBounds mBounds;
    private final int mPadding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        mTarget = target;
        mZoom = zoom;
        mBounds = bounds;
        mPadding = padding;
    }

    /** The camera after this update, given the current camera and the map's size in px. */
    CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density) {
        if (mBounds == null) {
            LatLng target = mTarget != null ? mTarget : current.target;
            float zoom = mZoom != null ? clampZoom(mZoom) : current.zoom;
            return new CameraPosition(target, zoom);
        }
        // Centre on the bounds' middle (in Mercator space) and pick the largest zoom at which the
        // bounds fit inside the map less the padding on each side.
        double south = mercatorY(mBounds.southwest.latitude);
        double north = mercatorY(mBounds.northeast.latitude);
        double centreLat = inverseMercatorY((south + north) / 2.0);
        double centreLng = (mBounds.southwest.longitude + mBounds.northeast.longitude) / 2.0;

        double lngFraction = (mBounds.northeast.longitude - mBounds.southwest.longitude) / 360.0;
        double latFraction = (north - south) / (2 * Math.PI);
        double availableW = Math.max(1, widthPx - 2 * mPadding) / density;
        double availableH = Math.max(1, heightPx - 2 * mPadding) / density;
        double zoomW = lngFraction <= 0 ? MAX_ZOOM : log2(availableW / (WORLD_PX * lngFraction));
        double zoomH = latFraction <= 0 ? MAX_ZOOM : log2(availableH / (WORLD_PX * latFraction));
        float zoom = clampZoom((float) Math.min(zoomW, zoomH));
        return new CameraPosition(new LatLng(centreLat, centreLng), zoom);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double mercatorY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double rad = Math.toRadians(lat);
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }

    private static double inverseMercatorY(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(y)) - Math.PI / 2);
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
