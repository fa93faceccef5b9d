/* Stand-in for the Huawei Map Kit (not served by the registry here): a marker icon. */
package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

/** Holds the bitmap a marker is drawn with. */
public final class BitmapDescriptor {

    private final Bitmap mBitmap;

    BitmapDescriptor(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
