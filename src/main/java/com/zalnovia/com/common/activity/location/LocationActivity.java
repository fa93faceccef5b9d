/*
 * Displays a location passed in the intent on a Huawei map, centering on it with a marker and an
 * info bubble that offers routing. The activity reads the location and address extras in onCreate,
 * requests the map asynchronously, and forwards every lifecycle event to its MapView. When the map
 * is ready it enables the user's own position if location permission is held. If the location
 * extra is absent, the camera moves to a fixed default point and no marker is added.
 */
package com.zalnovia.com.common.activity.location;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.helper.PermissionHelper;
import com.zalnovia.com.helper.RouteHelper;
import com.zalnovia.com.utils.StatusBarUtil;

public class LocationActivity extends NavigationBackActivity implements OnMapReadyCallback {

    MapView mMapView;
    HuaweiMap mMap;
    Location mLocation;
    String mAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData calls getMapAsync on this view, so it has to be assigned first.
        mMapView = findViewById(R.id.map_view);
        initData();
        mMapView.onCreate(savedInstanceState);
        initView();
    }

    /**
     * The MapView relies on each activity lifecycle call being forwarded. This and the following
     * overrides do so after super.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    private void initData() {
        // These keys must match those used by whoever builds the launching intent. A missing
        // location yields null and the fallback camera position.
        mLocation = getIntent().getParcelableExtra("INTENT_KEY_EMPLOYEE_LOCATION");
        mAddress = getIntent().getStringExtra("INTENT_KEY_EXTRA");
        mMapView.getMapAsync(this);
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("位置", Color.parseColor("#129cff"), true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);
    }

    @Override
    public void onMapReady(HuaweiMap hMap) {
        // Stored so showMarker can add the marker and move the camera.
        mMap = hMap;
        // 打开我的位置
        if (PermissionHelper.hasLocationPermission()) {
            // Skipped without permission, so the blue-dot layer stays off.
            mMap.setMyLocationEnabled(true);
        }
        // Must be in place before showInfoWindow below, or the default bubble would be shown.
        mMap.setInfoWindowAdapter(new MapInfoAdapter());

        if (mLocation != null) {
            showMarker();
        } else {
            // 默认深圳位置
            LatLng sydney = new LatLng(22.5431,114.0579);
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15.0f));
        }
    }

    /**
     * Precondition: mLocation and mMap are non-null, which onMapReady guarantees before calling.
     */
    private void showMarker() {
        double latitude = mLocation.getLatitude();
        double longitude = mLocation.getLongitude();

        LatLng sydney = new LatLng(latitude, longitude);
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15.0f));

        final MarkerOptions options = new MarkerOptions()
                .position(sydney)
                .title(mAddress != null ? mAddress : "")
                .snippet("点击导航前往");

        Marker marker = mMap.addMarker(options);
        // Opens the bubble right away without a tap.
        marker.showInfoWindow();
    }

    private class MapInfoAdapter implements HuaweiMap.InfoWindowAdapter {
        @Override
        public View getInfoWindow(Marker marker) {
            View view = LayoutInflater.from(LocationActivity.this).inflate(R.layout.view_location_bubble, null);
            TextView tvAddr = view.findViewById(R.id.tv_addr);
            // Uses the stored address, or else the marker title, which is also empty when no
            // address exists.
            tvAddr.setText(mAddress != null ? mAddress : marker.getTitle());
            view.findViewById(R.id.btn_route).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null location leaves the route button inert.
                    if (mLocation != null) {
                        RouteHelper.route(LocationActivity.this, mLocation, mAddress);
                    }
                }
            });
            return view;
        }

        @Override
        public View getInfoContents(Marker marker) {
            // Null here because getInfoWindow already returns the complete view.
            return null;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_location;
    }
}
