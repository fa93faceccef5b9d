/* Stand-in for the Tencent location SDK (not served by the registry here): the options of a location request. */
package com.tencent.map.geolocation;

/** Request options; they are kept but do not change what the stand-in reports. */
public final class TencentLocationRequest {

    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    private int mRequestLevel = REQUEST_LEVEL_ADMIN_AREA;
    private boolean mAllowGps = true;
    private int mLocMode;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        mRequestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGps) {
        mAllowGps = allowGps;
        return this;
    }

    public TencentLocationRequest setLocMode(int locMode) {
        mLocMode = locMode;
        return this;
    }
}
