/*
 * Shows a single location on a Huawei map, opened through the static start helper with a Location
 * and an address as intent extras. onCreate finds the MapView, reads the extras and requests the
 * map asynchronously, and each activity lifecycle event is forwarded to the MapView. When the map
 * arrives, onMapReady turns on the my-location layer if permission is held and installs a custom
 * info window. It then either centers on the given location with a marker whose bubble starts
 * routing, or centers on a fixed fallback point.
 */
package com.zalnovia.com.common.activity.huaweimap;

import android.content.Context;
import android.content.Intent;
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

public class HuaweiMapActivity extends NavigationBackActivity implements OnMapReadyCallback {

    MapView mMapView;
    HuaweiMap mMap;
    Location mLocation;
    String mAddress;

    /**
     * The extra keys must match the ones initData reads. If location is null the map opens on the
     * fallback point and the route button does nothing.
     */
    public static void start(Context context, Location location, String address) {
        Intent intent = new Intent(context, HuaweiMapActivity.class);
        intent.putExtra("INTENT_KEY_EMPLOYEE_LOCATION", location);
        intent.putExtra("INTENT_KEY_EXTRA", address);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view must be found before initData, because initData calls getMapAsync on it.
        mMapView = this.findViewById(R.id.map_view);
        initData();
        mMapView.onCreate(savedInstanceState);
        initView();
    }

    /**
     * The MapView only updates correctly if it gets each lifecycle event, so this override and the
     * ones below forward them after calling super.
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
        // This is null when the caller passed no location, and onMapReady uses that to choose the
        // fallback branch.
        mLocation = getIntent().getParcelableExtra("INTENT_KEY_EMPLOYEE_LOCATION");
        mAddress = getIntent().getStringExtra("INTENT_KEY_EXTRA");
        // onMapReady runs later, after both fields above are set, so it can read them.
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
        // mMap is null until this callback runs, and showMarker depends on it being set.
        mMap = hMap;
        // 打开我的位置
        if (PermissionHelper.hasLocationPermission()) {
            mMap.setMyLocationEnabled(true);
        }
        // The adapter is set before showMarker calls showInfoWindow, so the first bubble already
        // uses the custom layout.
        mMap.setInfoWindowAdapter(new MapInfoAdapter());

        if (mLocation != null) {
            showMarker();
        } else {
            // 默认深圳位置
            LatLng sydney = new LatLng(22.5431,114.0579);
            // Zoom 15 is the same level used for a real location.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15.0f));
        }
    }

    /**
     * This is only called from onMapReady when mLocation is non-null, so both mLocation and mMap
     * are set here.
     */
    private void showMarker() {
        double latitude = mLocation.getLatitude();
        double longitude = mLocation.getLongitude();

        LatLng sydney = new LatLng(latitude, longitude);
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15.0f));

        // With no address the title becomes an empty string, and the info window then shows that
        // empty title.
        final MarkerOptions options = new MarkerOptions()
                .position(sydney)
                .title(mAddress != null ? mAddress : "")
                .snippet("点击导航前往");

        Marker marker = mMap.addMarker(options);
        // The bubble opens at once, so the user does not have to tap the marker.
        marker.showInfoWindow();
    }

    /**
     * Supplies the whole bubble view: the address text plus a button that hands the stored
     * location and address to RouteHelper.
     */
    private class MapInfoAdapter implements HuaweiMap.InfoWindowAdapter {
        @Override
        public View getInfoWindow(Marker marker) {
            // A new view is inflated with no parent on every call, so no state carries over
            // between bubbles.
            View view = LayoutInflater.from(HuaweiMapActivity.this).inflate(R.layout.view_location_bubble, null);
            TextView tvAddr = view.findViewById(R.id.tv_addr);
            // mAddress wins when present. Otherwise the marker title is shown, and that title is
            // empty when the address is null.
            tvAddr.setText(mAddress != null ? mAddress : marker.getTitle());
            view.findViewById(R.id.btn_route).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The route button does nothing without a location.
                    if (mLocation != null) {
                        RouteHelper.route(HuaweiMapActivity.this, mLocation, mAddress);
                    }
                }
            });
            return view;
        }

        @Override
        public View getInfoContents(Marker marker) {
            // Returning null here leaves the contents to getInfoWindow, which already builds the
            // full view.
            return null;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_huawei_map;
    }
}
