/*
 * Lets the user pick a place on a map and returns it, with its parsed address, as the activity
 * result. A single Tencent location fix centers the Huawei map. Each time the camera settles, a
 * nearby place search through the presenter fills a paged list, and the presenter calls back here
 * as ILocationPickerView. The user picks a place from that list or from
 * LocationPickerSearchActivity. Confirming asks the presenter to parse the selected point, and
 * only the success callback sets the result and finishes. The flags mSearchPoi and
 * mKeepSelectedPoi decide whether a camera idle searches and whether it may replace the selection.
 */
package com.zalnovia.com.common.activity.locationpicker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huawei.hms.maps.CameraUpdate;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.activity.locationpicker.bean.ParsedLocation;
import com.zalnovia.com.common.activity.locationpicker.bean.Poi;
import com.zalnovia.com.common.activity.locationpicker.presenter.ILocationPickerPresenter;
import com.zalnovia.com.common.activity.locationpicker.presenter.LocationPickerPresenter;
import com.zalnovia.com.common.activity.locationpicker.view.ILocationPickerView;
import com.zalnovia.com.common.bean.SKLocation;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.helper.PermissionHelper;
import com.zyq.easypermission.EasyPermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class LocationPickerActivity extends NavigationBackActivity implements TencentLocationListener, OnMapReadyCallback, ILocationPickerView {

    /**
     * Request code that onActivityResult forwards to EasyPermissionHelper.
     */
    private static final int PERMISSION_LOCATION = 1000;
    /**
     * Keys under which onLocationParsed writes the pick into the result intent; the static getters
     * below read the same keys back from that intent.
     */
    private static final String EXTRA_SELECTED_LOCATION = "EXTRA_SELECTED_LOCATION";
    private static final String EXTRA_SELECTED_TITLE = "EXTRA_SELECTED_TITLE";
    private static final String EXTRA_SELECTED_PROVINCE = "EXTRA_SELECTED_PROVINCE";
    private static final String EXTRA_SELECTED_CITY = "EXTRA_SELECTED_CITY";
    private static final String EXTRA_SELECTED_DISTRICT = "EXTRA_SELECTED_DISTRICT";
    private static final String EXTRA_SELECTED_ADDRESS = "EXTRA_SELECTED_ADDRESS";
    private static final String EXTRA_SELECTED_FULL_ADDRESS = "EXTRA_SELECTED_FULL_ADDRESS";

    /**
     * Builds the start intent, which carries no extras of its own; the pick only comes back
     * through setResult, so a caller needs to start it for a result and read it with the static
     * getters.
     */
    public static class IntentBuilder {

        private Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, LocationPickerActivity.class);
        }

        public Intent build() {
            return mIntent;
        }
    }

    /**
     * Reads the chosen point from a result intent built by onLocationParsed; getExtras() is used
     * without a null check, so the intent must carry extras.
     */
    public static Location getSelectedLocation(Intent intent) {
        return intent.getExtras().getParcelable(EXTRA_SELECTED_LOCATION);
    }

    public static String getSelectedTitle(Intent intent) {
        return intent.getExtras().getString(EXTRA_SELECTED_TITLE);
    }

    public static String getSelectedProvince(Intent intent) {
        return intent.getExtras().getString(EXTRA_SELECTED_PROVINCE);
    }

    public static String getSelectedCity(Intent intent) {
        return intent.getExtras().getString(EXTRA_SELECTED_CITY);
    }

    public static String getSelectedDistrict(Intent intent) {
        return intent.getExtras().getString(EXTRA_SELECTED_DISTRICT);
    }

    public static String getSelectedAddress(Intent intent) {
        return intent.getExtras().getString(EXTRA_SELECTED_ADDRESS);
    }

    public static String getSelectedFullAddress(Intent intent) {
        return intent.getExtras().getString(EXTRA_SELECTED_FULL_ADDRESS);
    }

    @BindView(R.id.map_view)
    MapView mMapView;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Wraps the same mPoiItems list object, so changing mPoiItems and then calling
     * notifyDataSetChanged is how the visible list is updated.
     */
    LocationPOIAdapter mPOIAdapter;

    List<Poi> mPoiItems = new ArrayList<>();
    /**
     * The place that confirm parses and returns, and the center used when loading more pages; null
     * until a first search result, a list tap or a search screen pick sets it.
     */
    Poi mSelectedPoiItem;

    /**
     * When true, the next camera idle runs a first-page nearby search; a location fix, a map drag
     * and a search screen pick set it, and a list tap clears it.
     */
    boolean mSearchPoi;
    // Set while the selection is a place picked on the search screen, which the nearby search
    // around it must not replace.
    boolean mKeepSelectedPoi;
    ILocationPickerPresenter mPresenter;
    /**
     * Null until onMapReady; every camera move checks it first.
     */
    HuaweiMap mMap;
    /**
     * A fix that arrived before the map was ready, replayed and cleared in onMapReady.
     */
    TencentLocation mPendingLocation;

    /**
     * Request code for LocationPickerSearchActivity, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_LOCATION_SEARCH = 1;

    /**
     * The views must be bound before mMapView is touched, and the MapView must receive onCreate
     * before initData calls getMapAsync; the presenter exists before any search or parse can be
     * asked for.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        mPresenter = new LocationPickerPresenter(this);
        initData();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_location_picker;
    }

    /**
     * This and the following overrides pass the activity lifecycle on to the MapView, which needs
     * its host to forward these calls; here the view is also detached from the presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mMapView.onDestroy();
    }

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
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Sets the Tencent privacy consent flag before any location manager is obtained, requests the
     * map asynchronously, then checks permission; the fix and the map can arrive in either order,
     * and mPendingLocation covers the fix coming first.
     */
    private void initData() {
        TencentLocationManager.setUserAgreePrivacy(true);
        initMap();
        checkLocationPermission();
    }

    /**
     * Only a granted permission starts the location request; on denial no fix moves the map, so no
     * search runs until the user drags the map.
     */
    private void checkLocationPermission() {
        PermissionHelper.checkLocationPermissions(false, new PermissionHelper.Callback() {
            @Override
            public void onPermissionAccess() {
                initLocation();
            }

            @Override
            public void onPermissionDeny() {
                showToast("需要位置权限才能获取您的位置",
                        Toast.LENGTH_SHORT);
            }
        });
    }

    private void initMap() {
        mMapView.getMapAsync(this);
    }

    /**
     * Replays a fix that came before the map, then installs the listeners; only camera moves
     * started by a gesture turn searching on and drop a kept selection, while moves made by code
     * leave the flags as their caller set them.
     */
    @Override
    public void onMapReady(HuaweiMap map) {
        mMap = map;
        if (mPendingLocation != null) {
            onLocationChange(mPendingLocation);
            mPendingLocation = null;
        }
        mMap.setOnCameraMoveStartedListener(new HuaweiMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int i) {
                if (i == HuaweiMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    mSearchPoi = true;
                    mKeepSelectedPoi = false;
                }
            }
        });
        // Every camera stop, whatever started the move, goes to onMapCameraChangeFinish, and
        // onSearchPoiItems then uses mSearchPoi to decide whether to query.
        mMap.setOnCameraIdleListener(new HuaweiMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                onMapCameraChangeFinish();
            }
        });
    }

    /**
     * Shows a progress HUD and asks for one fresh fix at admin area level with GPS allowed; the
     * fix is delivered on the main looper to onLocationChanged, which closes the HUD or shows the
     * error reason.
     */
    private void initLocation() {
        showHUD("正在获取位置...", KProgressHUD.Style.SPIN_INDETERMINATE);
        TencentLocationRequest locationRequest = TencentLocationRequest.create();
        locationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        locationRequest.setAllowGPS(true);
        locationRequest.setLocMode(10);
        TencentLocationManager locationManager = TencentLocationManager.getInstance(this);
        locationManager.requestSingleFreshLocation(locationRequest, this, Looper.getMainLooper());
    }

    /**
     * While the map is missing, the fix is only stored; otherwise searching is turned on and the
     * camera animates to zoom 15, so the idle that follows runs the first nearby search there.
     */
    private void onLocationChange(TencentLocation location) {
        if (mMap == null) {
            mPendingLocation = location;
            return;
        }
        mSearchPoi = true;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15.0f);
        mMap.animateCamera(cameraUpdate);
    }

    private void initView() {
        configureToolbar("选择位置", Color.parseColor("#ffffff"), true, "确定");
        mPOIAdapter = new LocationPOIAdapter(mPoiItems);
        mPOIAdapter.setListener(mPOIAdapterListener);
        mPOIAdapter.setFootLayoutId(R.layout.view_load_more);
        mRefreshLayout.setAdapter(mPOIAdapter);
        // Pull to refresh does nothing; only load more asks for further pages.
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
            }

            @Override
            public void loadMore() {
                // next page index, 20 items per page
                int page = (int)(Math.ceil((double) mPoiItems.size() / 20) + 1);
                // Example: with 40 items listed, ceil(40/20)+1 asks for page 3; with 45,
                // ceil(2.25)+1 asks for page 4. Pages above 1 pass onSearchPoiItems' check
                // whatever mSearchPoi holds.
                onSearchPoiItems(mSelectedPoiItem.latLng, page);
            }
        });
    }

    /**
     * Does nothing until a place is selected; the result is only sent after the presenter has
     * parsed the address.
     */
    @OnClick(R.id.btn_right)
    void confirm() {
        if (mSelectedPoiItem != null) {
            geoAddress();
        }
    }

    private void geoAddress() {
        if (mPresenter != null) {
            mPresenter.parseLocation(mSelectedPoiItem.latLng);
        }
    }

    /**
     * Runs on the UI thread. Builds a Location with an empty provider name from the selected
     * point, then adds it and the parsed fields to the extras the picker was started with, or to a
     * new bundle if there were none, so the caller's own extras come back with the result.
     */
    @Override
    public void onLocationParsed(final ParsedLocation result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Location location = new Location("");
                location.setLatitude(mSelectedPoiItem.latLng.latitude);
                location.setLongitude(mSelectedPoiItem.latLng.longitude);

                Bundle bundle = getIntent().getExtras();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putParcelable(EXTRA_SELECTED_LOCATION, location);
                bundle.putString(EXTRA_SELECTED_TITLE, mSelectedPoiItem.title);
                bundle.putString(EXTRA_SELECTED_PROVINCE, result.province);
                bundle.putString(EXTRA_SELECTED_CITY, result.city);
                bundle.putString(EXTRA_SELECTED_DISTRICT, result.district);
                bundle.putString(EXTRA_SELECTED_ADDRESS, result.address);
                bundle.putString(EXTRA_SELECTED_FULL_ADDRESS, result.fullAddress);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * A parse failure only shows the message; the picker stays open, so the user can confirm
     * again.
     */
    @Override
    public void onLocationParseFailure(final int errorCode, final String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Opens the search screen around the selected place, or the stored user location as the
     * existing fallback covers.
     */
    @OnClick(R.id.search_bar)
    void search() {
        LatLng latLng = null;
        if (mSelectedPoiItem != null) {
            latLng = mSelectedPoiItem.latLng;
        } else {
            // With nothing selected yet, the search is centered on the logged-in user's stored
            // location; without one, no search opens.
            SKLocation location = DataHandler.getInstance().getUserDataHandler().getLoginUser().getLocation();
            if (location != null) {
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
            }
        }
        if (latLng != null) {
            Intent intent = new LocationPickerSearchActivity.IntentBuilder(LocationPickerActivity.this)
                    .latLng(latLng)
                    .build();
            // The pick comes back through onActivityResult; overridePendingTransition(0, 0) turns
            // off the opening animation.
            startActivityForResult(intent, REQUEST_CODE_LOCATION_SEARCH);
            overridePendingTransition(0, 0);
        }
    }

    /**
     * First-page searches run only while mSearchPoi is set, so the idle after a list tap does not
     * reload the list; later pages always load. Both need a presenter.
     */
    private void onSearchPoiItems(final LatLng latLng, final int page) {
        if ((mSearchPoi || page > 1) && mPresenter != null) {
            mPresenter.searchNearbyPoi(latLng, page);
        }
    }

    @Override
    public void onPoiSearched(final List<Poi> poiItems, final int total, final int pageIndex) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty or null page closes loading with no more pages and leaves the list and
                // selection as they were.
                if (poiItems == null || poiItems.isEmpty()) {
                    mRefreshLayout.complete(pageIndex, true);
                    return;
                }
                if (pageIndex == 1) {
                    // A fresh search replaces the list and selects its first entry, unless the
                    // selection was picked on the search screen; later pages only append.
                    if (!mKeepSelectedPoi) {
                        mSelectedPoiItem = poiItems.get(0);
                    }
                    mPoiItems.clear();
                }
                mPoiItems.addAll(poiItems);
                // Marks the current selection again after the list has changed.
                mPOIAdapter.selectItem(mSelectedPoiItem);
                mPOIAdapter.notifyDataSetChanged();
                if (pageIndex == 1) {
                    mRefreshLayout.getRecyclerView().scrollToPosition(0);
                }
                // Paging stays open only while fewer items are listed than total and this page was
                // full. Example: total 55 with 20 per page: after page 2 the list has 40 and the
                // page returned 20, so more can load; page 3 returns 15, so loading ends.
                mRefreshLayout.complete(pageIndex, mPoiItems.size() < total && poiItems.size() >= 20 ? false : true);
            }
        });
    }

    @Override
    public void onPoiSearchFailure(final int errorCode, final String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * A pick from the search screen is selected with move set, which moves the map and searches
     * around it; the permission request code is passed on to EasyPermissionHelper.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOCATION_SEARCH) {
            if (resultCode == RESULT_OK) {
                Poi poi = LocationPickerSearchActivity.getSelectedPOI(data);
                selectPoiItem(poi, true);
            }
        } else if (requestCode == PERMISSION_LOCATION) {
            EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The map's current center, not the selected place, becomes the center of the page 1 search.
     */
    private void onMapCameraChangeFinish() {
        if (mMap == null) {
            return;
        }
        CameraPosition position = mMap.getCameraPosition();
        onSearchPoiItems(position.target, 1);
    }

    /**
     * A row tap selects that place with move off, so the map jumps there but the list is not
     * reloaded.
     */
    private LocationPOIAdapter.LocationPOIAdapterListener mPOIAdapterListener = new LocationPOIAdapter.LocationPOIAdapterListener() {
        @Override
        public void onClickPoiItem(int position) {
            Poi poi = mPoiItems.get(position);
            selectPoiItem(poi, false);
        }
    };

    /**
     * Every selection moves the map at once to zoom 15 at the place; the idle that follows
     * searches only when move is true.
     */
    private void selectPoiItem(Poi poi, boolean move) {
        mSelectedPoiItem = poi;
        mPOIAdapter.selectItem(poi);
        mPOIAdapter.notifyDataSetChanged();
        // A search result (move=true) lets the following camera idle refresh the nearby list
        // around it and stays selected; a list tap keeps the list as is.
        mSearchPoi = move;
        mKeepSelectedPoi = move;
        if (mMap != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mSelectedPoiItem.latLng, 15f);
            mMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * The request was a single fix, so this listener is removed before the result is handled.
     */
    @Override
    public void onLocationChanged(TencentLocation location, int code, String reason) {
        TencentLocationManager locationManager = TencentLocationManager.getInstance(this);
        locationManager.removeUpdates(this);
        if (code == TencentLocation.ERROR_OK) {
            onLocationChange(location);
            dismissHUD();
        } else {
            // On failure showToast dismisses the progress HUD before the message.
            showToast(reason, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }
}
