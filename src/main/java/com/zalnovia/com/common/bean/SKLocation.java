package com.zalnovia.com.common.bean;

import android.location.Location;

/**
 * SKLocation
 * Class Func: 用户位置; the app's own location type, kept on LoginUser.
 */
public class SKLocation extends Location {

    public SKLocation(String provider) {
        super(provider);
    }

    /**
     * Copies every field of the given Location into the app's own type.
     */
    public SKLocation(Location location) {
        super(location);
    }
}
