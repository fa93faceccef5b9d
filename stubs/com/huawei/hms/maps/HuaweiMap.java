/* Stand-in for the Huawei Map Kit (not served by the registry here): a map that keeps markers and the camera in memory; nothing is rendered. */
package com.huawei.hms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Handed out by {@link MapView#getMapAsync}. Camera moves update the in-memory camera at once,
 * report onCameraMoveStarted straight away and onCameraIdle on the next main-loop turn. Markers
 * are only stored (nothing is drawn, so they cannot be tapped and the click listener is only
 * kept); an info window opened with Marker.showInfoWindow is displayed by the MapView.
 */
public class HuaweiMap implements Marker.InfoWindowHost {

    /** Supplies the view shown for a marker's info window. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private static final float DEFAULT_ZOOM = 10f;

    private final MapView mMapView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), DEFAULT_ZOOM);
    private boolean mMyLocationEnabled;
    private InfoWindowAdapter mInfoWindowAdapter;
    private OnMarkerClickListener mOnMarkerClickListener;
    private OnCameraMoveStartedListener mOnCameraMoveStartedListener;
    private OnCameraIdleListener mOnCameraIdleListener;
    private Marker mInfoWindowMarker;

    HuaweiMap(MapView mapView) {
        mMapView = mapView;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only stored here, so nothing appears; on the real map, enabling this shows the device's
        // location layer.
        mMyLocationEnabled = enabled;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        mOnCameraMoveStartedListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        mOnCameraIdleListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once like moveCamera; the real map animates, and idle follows the end of the
        // animation.
        changeCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        mMarkers.add(marker);
        return marker;
    }

    /** Removes every marker and any open info window. */
    public void clear() {
        mMarkers.clear();
        if (mInfoWindowMarker != null) {
            mInfoWindowMarker = null;
            mMapView.hideInfoWindowView();
        }
    }

    @Override
    public void showInfoWindow(Marker marker) {
        if (!mMarkers.contains(marker)) {
            return;
        }
        View view = null;
        if (mInfoWindowAdapter != null) {
            view = mInfoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                View contents = mInfoWindowAdapter.getInfoContents(marker);
                if (contents != null) {
                    view = mMapView.frameInfoContents(contents);
                }
            }
        }
        if (view == null) {
            if (marker.getTitle() == null) {
                // Like the real map: no adapter view and no title means no info window.
                return;
            }
            view = mMapView.defaultInfoWindow(marker.getTitle(), marker.getSnippet());
        }
        mInfoWindowMarker = marker;
        mMapView.showInfoWindowView(view);
    }

    @Override
    public void hideInfoWindow(Marker marker) {
        if (mInfoWindowMarker == marker) {
            mInfoWindowMarker = null;
            mMapView.hideInfoWindowView();
        }
    }

    @Override
    public boolean isInfoWindowShown(Marker marker) {
        return mInfoWindowMarker == marker;
    }

    private void changeCamera(CameraUpdate update, int reason) {
        float density = mMapView.getResources().getDisplayMetrics().density;
        int width = mMapView.getWidth();
        int height = mMapView.getHeight();
        if (width <= 0 || height <= 0) {
            // Not laid out yet: fit against the screen size instead.
            width = mMapView.getResources().getDisplayMetrics().widthPixels;
            height = mMapView.getResources().getDisplayMetrics().heightPixels;
        }
        mCameraPosition = update.apply(mCameraPosition, width, height, density);
        if (mOnCameraMoveStartedListener != null) {
            mOnCameraMoveStartedListener.onCameraMoveStarted(reason);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnCameraIdleListener != null) {
                    mOnCameraIdleListener.onCameraIdle();
                }
            }
        });
    }
}
