/* Stand-in for the Tencent location SDK (not served by the registry here): reports a configured location instead of asking a location service. */
package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single fix is read from the system properties {@code zalnovia.location.lat},
 * {@code zalnovia.location.lng} and {@code zalnovia.location.address}; each one not set (or not a
 * number) is taken from the SharedPreferences file {@code zalnovia_location} (string keys
 * {@code lat}, {@code lng}, {@code address}), else 0 / 0 / "". The fix is posted to the given
 * looper. Without ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION the listener gets
 * {@link #ERROR_NO_PERMISSION} and no location.
 */
public final class TencentLocationManager {

    public static final String PROPERTY_LAT = "zalnovia.location.lat";
    public static final String PROPERTY_LNG = "zalnovia.location.lng";
    public static final String PROPERTY_ADDRESS = "zalnovia.location.address";
    public static final String PREFS_NAME = "zalnovia_location";

    /** Error code reported when the app holds no location permission. */
    public static final int ERROR_NO_PERMISSION = 404;

    private static volatile boolean sUserAgreePrivacy;
    private static TencentLocationManager sInstance;

    private final Context mContext;
    private final Map<TencentLocationListener, List<Runnable>> mPending = new HashMap<>();
    private final Map<Runnable, Handler> mHandlers = new HashMap<>();

    private TencentLocationManager(Context context) {
        mContext = context;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        sUserAgreePrivacy = agree;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (sInstance == null) {
            Context app = context.getApplicationContext();
            sInstance = new TencentLocationManager(app != null ? app : context);
        }
        return sInstance;
    }

    /** Posts one fix (or an error) to {@code listener} on {@code looper}; returns 0. */
    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        if (listener == null) {
            return 0;
        }
        final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        final boolean permitted = hasLocationPermission();
        final Fix fix = permitted ? readFix() : null;
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                synchronized (mPending) {
                    List<Runnable> runs = mPending.get(listener);
                    if (runs == null || !runs.remove(this)) {
                        return;
                    }
                    if (runs.isEmpty()) {
                        mPending.remove(listener);
                    }
                    mHandlers.remove(this);
                }
                if (permitted) {
                    listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
                } else {
                    listener.onLocationChanged(null, ERROR_NO_PERMISSION, "location permission not granted");
                }
            }
        };
        synchronized (mPending) {
            List<Runnable> runs = mPending.get(listener);
            if (runs == null) {
                runs = new ArrayList<>();
                mPending.put(listener, runs);
            }
            runs.add(delivery);
            mHandlers.put(delivery, handler);
        }
        handler.post(delivery);
        return 0;
    }

    /** Cancels fixes not yet delivered to this listener. */
    public void removeUpdates(TencentLocationListener listener) {
        synchronized (mPending) {
            List<Runnable> runs = mPending.remove(listener);
            if (runs == null) {
                return;
            }
            for (Runnable run : runs) {
                Handler handler = mHandlers.remove(run);
                if (handler != null) {
                    handler.removeCallbacks(run);
                }
            }
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private Fix readFix() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        double lat = readNumber(System.getProperty(PROPERTY_LAT), prefs.getString("lat", null));
        double lng = readNumber(System.getProperty(PROPERTY_LNG), prefs.getString("lng", null));
        String address = System.getProperty(PROPERTY_ADDRESS);
        if (address == null) {
            address = prefs.getString("address", "");
        }
        return new Fix(lat, lng, address);
    }

    private static double readNumber(String first, String second) {
        for (String value : new String[]{first, second}) {
            if (value == null) {
                continue;
            }
            try {
                return Double.parseDouble(value.trim());
            } catch (NumberFormatException ignored) {
                // Not a number: try the next source.
            }
        }
        return 0.0;
    }

    private static final class Fix implements TencentLocation {
        private final double mLatitude;
        private final double mLongitude;
        private final String mAddress;

        Fix(double latitude, double longitude, String address) {
            mLatitude = latitude;
            mLongitude = longitude;
            mAddress = address;
        }

        @Override
        public double getLatitude() {
            return mLatitude;
        }

        @Override
        public double getLongitude() {
            return mLongitude;
        }

        @Override
        public String getAddress() {
            return mAddress;
        }
    }
}
