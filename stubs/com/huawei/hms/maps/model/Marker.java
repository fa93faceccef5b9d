/* Stand-in for the Huawei Map Kit (not served by the registry here): a marker kept in memory by HuaweiMap. */
package com.huawei.hms.maps.model;

/**
 * A marker added through HuaweiMap.addMarker. Its info window is shown through the host passed
 * in by the map (the MapView displays it).
 */
public final class Marker {

    /** Implemented by the map so a marker can show or hide its info window. */
    public interface InfoWindowHost {
        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);

        boolean isInfoWindowShown(Marker marker);
    }

    private final InfoWindowHost mHost;
    private final LatLng mPosition;
    private final String mTitle;
    private final String mSnippet;
    private BitmapDescriptor mIcon;
    private final float mZIndex;
    private Object mTag;

    public Marker(InfoWindowHost host, MarkerOptions options) {
        mHost = host;
        mPosition = options.getPosition();
        mTitle = options.getTitle();
        mSnippet = options.getSnippet();
        mIcon = options.getIcon();
        mZIndex = options.getZIndex();
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    /**
     * Only stores the icon, and nothing here reads it back; Map Kit redraws the marker with it.
     */
    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
    }

    public void showInfoWindow() {
        mHost.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        mHost.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return mHost.isInfoWindowShown(this);
    }
}
