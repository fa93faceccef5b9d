/*
 * Shows employees' locations as three paged lists in a swipeable pager, or as avatar markers on a
 * Huawei map, with a tab bar that switches between the two views. Each list belongs to one
 * presenter query: all, hour or today. A fragment asks for a reload or the next page through its
 * listener, and the presenter is called with the selected work-status id. The matching view
 * callback then stores the delivered list, posts the three tab counts and the fragment update to
 * the UI thread, and the map draws markers from the list of the selected tab. The MapView must
 * receive every activity lifecycle call, and markers can only be drawn once onMapReady has
 * supplied the map.
 */
package com.zalnovia.com.main.home.employeelocation.list;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.adapter.CategoryAdapter;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.bean.WorkStatus;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.numbertabbar.NumberTabBar;
import com.zalnovia.com.main.home.employeelocation.detail.EmployeeLocationDetailActivity;
import com.zalnovia.com.main.home.employeelocation.list.bean.EmployeeLocation;
import com.zalnovia.com.main.home.employeelocation.list.presenter.EmployeeLocationPresenter;
import com.zalnovia.com.main.home.employeelocation.list.presenter.IEmployeeLocationPresenter;
import com.zalnovia.com.main.home.employeelocation.list.view.IEmployeeLocationView;
import com.zalnovia.com.main.home.employeelocation.search.EmployeeLocationSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, receiving results and failures, and as the map-ready callback.
 */
public class EmployeeLocationActivity extends NavigationBackActivity implements IEmployeeLocationView, OnMapReadyCallback {

    @BindView(R.id.view_pager) ViewPager2 mViewPager;
    @BindView(R.id.tab_bar) NumberTabBar mTabBar;
    @BindView(R.id.map_view) MapView mMapView;
    /**
     * Overlay made visible while the status popup is open and hidden again by the popup's dismiss
     * listener.
     */
    @BindView(R.id.view_menu_background) View mMenuBackgroundView;

    /**
     * Created in initData and detached in onDestroy.
     */
    IEmployeeLocationPresenter mPresenter;

    PagerAdapter mPagerAdapter;
    /**
     * The order fixes the tab indexes: 0 is all, 1 is hour, 2 is today, and refreshMap and
     * updateNumber rely on the same order.
     */
    List<Fragment> mFragments;
    EmployeeLocationFragment mAllFragment;
    EmployeeLocationFragment mHourFragment;
    EmployeeLocationFragment mTodayFragment;

    /**
     * Each list is replaced by the list in the latest success callback for its query, and is the
     * source of markers when its tab is selected.
     */
    List<EmployeeLocation> mAllLocations;
    List<EmployeeLocation> mHourLocations;
    List<EmployeeLocation> mTodayLocations;

    /**
     * Index 0 is the entry with status id -1, followed by the team's statuses from DataHandler.
     */
    List<WorkStatus> mWorkStatusList;
    /**
     * Starts as the id -1 entry, and its id is sent with every presenter request.
     */
    WorkStatus mSelectedWorkStatus;

    /**
     * Stays null until onMapReady, so showMarkers and visibleAllMarkers return early before then.
     */
    HuaweiMap mMap;

    /**
     * Mirrors the markers now on the map, so Glide callbacks can tell whether their marker was
     * removed by a later redraw.
     */
    List<Marker> mMarkers;

    /**
     * Starts false, so the list is shown and the right button shows the map icon.
     */
    boolean mShowMap;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_employee_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The MapView needs onCreate with the saved state before getMapAsync in initData; the
        // lifecycle overrides below forward each later event to it.
        mMapView.onCreate(savedInstanceState);

        // initData runs first, so the lists, the presenter and the selected status exist before
        // any fragment listener can request data.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Releases the presenter created in initData.
        mPresenter.detachView();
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
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    private void initData() {

        initWorkStatusList();

        mHourLocations = new ArrayList<>();
        mTodayLocations = new ArrayList<>();
        mAllLocations = new ArrayList<>();

        mMarkers = new ArrayList<>();

        mPresenter = new EmployeeLocationPresenter(this, this);

        // onMapReady arrives later, and until then showMarkers draws nothing.
        mMapView.getMapAsync(this);
    }

    private void initWorkStatusList() {
        mWorkStatusList = new ArrayList<>();

        WorkStatus allStatus = new WorkStatus();
        allStatus.setText("全部");
        // The id -1 sets this first entry apart from the team statuses and is passed to the
        // presenter like any other id.
        allStatus.setStatusId(-1);

        mWorkStatusList.add(allStatus);
        mWorkStatusList.addAll(DataHandler.getInstance().getTeamDataHandler().getStatusList());
        mSelectedWorkStatus = allStatus;
    }

    private void initView() {

        // The right button starts with the map icon, which matches mShowMap being false.
        configureToolbar("员工位置", Color.parseColor("#ffffff"), true, R.drawable.btn_nav_map);
        mTabBar.setBackgroundColor(Color.parseColor("#ffffff"));

        mFragments = new ArrayList<>();

        mAllFragment = new EmployeeLocationFragment();
        mHourFragment = new EmployeeLocationFragment();
        mTodayFragment = new EmployeeLocationFragment();

        mFragments.add(mAllFragment);
        mFragments.add(mHourFragment);
        mFragments.add(mTodayFragment);

        mPagerAdapter = new PagerAdapter(this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.registerOnPageChangeCallback(mPageChangeCallback);

        // Tapping a tab changes the page without animation and redraws the markers from that tab's
        // list.
        mTabBar.setListener(new NumberTabBar.NumberTabBarListener() {
            @Override
            public void onSelectIndex(int index) {
                mViewPager.setCurrentItem(index, false);
                refreshMap();
            }
        });

        // Each fragment's listener calls its own query's reload or load-more method, reading the
        // status id at the time of the request, so a filter change applies to the next page.
        mAllFragment.setListener(new EmployeeLocationFragment.EmployeeLocationFragmentListener() {
            @Override
            public void reloadLocations() {
                mPresenter.reloadAllLocations(mSelectedWorkStatus.getStatusId());
            }

            @Override
            public void loadMoreLocations() {
                mPresenter.loadMoreAllLocations(mSelectedWorkStatus.getStatusId());
            }
        });

        mHourFragment.setListener(new EmployeeLocationFragment.EmployeeLocationFragmentListener() {
            @Override
            public void reloadLocations() {
                mPresenter.reloadHourLocations(mSelectedWorkStatus.getStatusId());
            }

            @Override
            public void loadMoreLocations() {
                mPresenter.loadMoreHourLocations(mSelectedWorkStatus.getStatusId());
            }
        });

        mTodayFragment.setListener(new EmployeeLocationFragment.EmployeeLocationFragmentListener() {
            @Override
            public void reloadLocations() {
                mPresenter.reloadTodayLocations(mSelectedWorkStatus.getStatusId());
            }

            @Override
            public void loadMoreLocations() {
                mPresenter.loadMoreTodayLocations(mSelectedWorkStatus.getStatusId());
            }
        });
    }

    @Override
    public void onMapReady(HuaweiMap map) {
        mMap = map;

        // Returning true tells the map the click was handled, and the tap opens the detail screen
        // instead.
        mMap.setOnMarkerClickListener(new HuaweiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                onClickMarker(marker);
                return true;
            }
        });
    }

    @OnClick(R.id.img_btn_right)
    void switchMap() {
        // INVISIBLE keeps the layout space of the hidden view, so the pager and the map swap
        // places without a relayout.
        mShowMap = !mShowMap;

        mViewPager.setVisibility(mShowMap ? View.INVISIBLE : View.VISIBLE);
        mMapView.setVisibility(mShowMap ? View.VISIBLE : View.INVISIBLE);

        Drawable rightButtonImage = getDrawable(mShowMap ? R.drawable.btn_nav_list : R.drawable.btn_nav_map);
        getRightImageButton().setImageDrawable(rightButtonImage);

        // Markers are redrawn for the current tab each time the view is toggled.
        refreshMap();
    }

    /**
     * Index 0 maps to all, 1 to hour, and any other index to today.
     */
    private void refreshMap() {
        if (mTabBar.getSelectedIndex() == 0)
            showMarkers(mAllLocations);
        else if (mTabBar.getSelectedIndex() == 1)
            showMarkers(mHourLocations);
        else
            showMarkers(mTodayLocations);
    }

    @OnClick(R.id.search_bar)
    void search() {
        Intent intent = new Intent(this, EmployeeLocationSearchActivity.class);
        startActivity(intent);
        // Passing 0 for both animations opens the search screen with no transition.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.btn_menu)
    void showMenu() {
        ViewGroup searchBarView = findViewById(R.id.search_bar);

        // The popup reuses the category picker layout, filled with the work statuses, and the
        // current selection is passed to the adapter.
        View view = LayoutInflater.from(this).inflate(R.layout.view_goods_picker_category, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        // The last argument makes the popup focusable, so it takes touches and key events while
        // shown.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        CategoryAdapter categoryAdapter = new CategoryAdapter(this, mWorkStatusList, mSelectedWorkStatus);
        categoryAdapter.setListener(new CategoryAdapter.CategoryAdapterListener() {
            @Override
            public void onClick(int index) {
                // A pick stores the new status, reloads all three queries and closes the popup,
                // which hides the overlay.
                mSelectedWorkStatus = mWorkStatusList.get(index);
                loadAllLocations();
                popupWindow.dismiss();
            }
        });

        recyclerView.setAdapter(categoryAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        categoryAdapter.notifyDataSetChanged();

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(searchBarView);

        // The listener runs on every dismissal, whether from a pick or from a touch outside, so
        // the overlay never stays visible.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMenuBackgroundView.setVisibility(View.GONE);
            }
        });

        mMenuBackgroundView.setVisibility(View.VISIBLE);
    }

    /**
     * All three queries are reloaded, so the lists and the tab counts all follow the new status.
     */
    private void loadAllLocations() {
        mPresenter.reloadAllLocations(mSelectedWorkStatus.getStatusId());
        mPresenter.reloadTodayLocations(mSelectedWorkStatus.getStatusId());
        mPresenter.reloadHourLocations(mSelectedWorkStatus.getStatusId());
    }

    private void onClickMarker(Marker marker) {
        // The tag is the EmployeeLocation set in showMarkers and is passed to the detail screen as
        // an extra.
        EmployeeLocation location = (EmployeeLocation) marker.getTag();
        Intent intent = new Intent(getContext(), EmployeeLocationDetailActivity.class);
        intent.putExtra("INTENT_KEY_EMPLOYEE_LOCATION", location);
        startActivity(intent);
    }

    /**
     * Every success callback carries the totals for all three queries, so the tab counts refresh
     * whichever query answers first; UI work is wrapped in runOnUiThread, while the list copy runs
     * on the calling thread.
     */
    @Override
    public void onGetHourLocations(List<EmployeeLocation> locationList, int page, boolean reachEnd, int allTotal, int hourTotal, int todayTotal) {
        // The stored list becomes exactly the list just delivered for this query.
        mHourLocations.clear();
        mHourLocations.addAll(locationList);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTabBar.updateNumber(0, allTotal);
                mTabBar.updateNumber(1, hourTotal);
                mTabBar.updateNumber(2, todayTotal);

                mHourFragment.loadLocations(locationList, page, reachEnd);
            }
        });
    }

    @Override
    public void onGetHourLocationsFailure(int page, int status, String message) {
        // The fragment is told which page failed, so it can end its loading state for that page.
        showToast(message, Toast.LENGTH_SHORT);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHourFragment.loadLocationFailure(page);
            }
        });
    }

    @Override
    public void onRecalculateHourLocationsDistance(List<EmployeeLocation> locationList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHourFragment.loadLocations(locationList);
            }
        });
    }

    @Override
    public void onGetTodayLocations(List<EmployeeLocation> locationList, int page, boolean reachEnd, int allTotal, int hourTotal, int todayTotal) {
        mTodayLocations.clear();
        mTodayLocations.addAll(locationList);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTabBar.updateNumber(0, allTotal);
                mTabBar.updateNumber(1, hourTotal);
                mTabBar.updateNumber(2, todayTotal);

                mTodayFragment.loadLocations(locationList, page, reachEnd);
            }
        });
    }

    @Override
    public void onGetTodayLocationsFailure(int page, int status, String message) {
        showToast(message, Toast.LENGTH_SHORT);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTodayFragment.loadLocationFailure(page);
            }
        });
    }

    @Override
    public void onRecalculateTodayLocationsDistance(List<EmployeeLocation> locationList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTodayFragment.loadLocations(locationList);
            }
        });
    }

    /**
     * Unlike the hour and today callbacks, this one also redraws the markers from the delivered
     * list, whichever tab is selected.
     */
    @Override
    public void onGetAllLocations(List<EmployeeLocation> locationList, int page, boolean reachEnd, int allTotal, int hourTotal, int todayTotal) {
        mAllLocations.clear();
        mAllLocations.addAll(locationList);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTabBar.updateNumber(0, allTotal);
                mTabBar.updateNumber(1, hourTotal);
                mTabBar.updateNumber(2, todayTotal);

                mAllFragment.loadLocations(locationList, page, reachEnd);
                showMarkers(locationList);
            }
        });
    }

    @Override
    public void onGetAllLocationsFailure(int page, int status, String message) {
        showToast(message, Toast.LENGTH_SHORT);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAllFragment.loadLocationFailure(page);
            }
        });
    }

    @Override
    public void onRecalculateAllLocationsDistance(List<EmployeeLocation> locationList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAllFragment.loadLocations(locationList);
            }
        });
    }

    /**
     * Clears the map, adds one marker for each entry that has a location, drawing an inflated
     * avatar-and-name view into a bitmap icon, then fits the camera to the markers.
     */
    private void showMarkers(List<EmployeeLocation> locationList) {
        if (mMap == null)
            return;

        // The map and mMarkers are cleared together, so mMarkers stays equal to the markers on the
        // map.
        mMap.clear();
        mMarkers.clear();

        for (int i = 0; i < locationList.size(); i++) {
            EmployeeLocation location = locationList.get(i);

            // Entries without a location are skipped, so there can be fewer markers than entries;
            // for example, five entries with two lacking a location give three markers.
            if (location.getLocation() == null)
                continue;

            double latitude = location.getLocation().getLatitude();
            double longitude = location.getLocation().getLongitude();

            LatLng latLng = new LatLng(latitude, longitude);

            // Each marker gets its own view, inflated with no parent, because the view is only
            // drawn into a bitmap and is kept for the later avatar update.
            View markerView = LayoutInflater.from(this).inflate(R.layout.view_employee_location_marker, null);
            CircularImageView avatarView = markerView.findViewById(R.id.iv_avatar);
            TextView nameTextView = markerView.findViewById(R.id.tv_name);
            User user = location.getUser();

            if (user != null) {
                // The placeholder shows in the first snapshot. The loaded avatar replaces the
                // marker icon once Glide delivers it.
                avatarView.setImageResource(R.drawable.ic_default_avatar);
                nameTextView.setText(user.getName());
            }

            MarkerOptions options = new MarkerOptions();
            options.position(latLng);
            options.icon(BitmapDescriptorFactory.fromBitmap(viewToBitmap(markerView)));

            Marker marker = mMap.addMarker(options);
            // onClickMarker reads this tag back to open the detail screen.
            marker.setTag(location);

            mMarkers.add(marker);

            if (user != null) {
                // When the avatar loads later, it is set on the view, and the view is redrawn into
                // a new icon for the marker.
                Glide.with(avatarView).load(user.getAvatar()).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        avatarView.setImageDrawable(resource);
                        // A later showMarkers call may have removed this marker, and the contains
                        // check skips markers that are no longer listed.
                        if (mMarkers.contains(marker))
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(viewToBitmap(markerView)));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        }

        // The camera is fitted 100 ms later, on the looper of the calling thread, which here is
        // the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                visibleAllMarkers();
            }
        }, 100);
    }

    /**
     * With no markers nothing moves; with several, the camera fits bounds around all of them with
     * 200 px padding; with exactly one, it centres on that marker at zoom 15.
     */
    private void visibleAllMarkers() {
        if (mMap == null || mMarkers.size() == 0)
            return;

        if (mMarkers.size() > 1) {
            LatLngBounds.Builder builder = LatLngBounds.builder();

            for (int i = 0; i < mMarkers.size(); i++) {
                LatLng latLng = mMarkers.get(i).getPosition();
                builder.include(latLng);
            }

            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
        } else {
            LatLng latlng = mMarkers.get(0).getPosition();
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 15));
        }
    }

    private Bitmap viewToBitmap(View view) {
        // UNSPECIFIED lets the view take its natural wrap-content size, since it has no parent to
        // constrain it.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();

        // Fall back to a second measure pass and a default size when the view has no measured size
        if (w <= 0 || h <= 0) {
            // If the view is still zero-sized after the second pass, the code falls back to 100
            // px: a 0 x 40 result becomes 100 x 40.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST));
            w = view.getMeasuredWidth();
            h = view.getMeasuredHeight();
            w = w > 0 ? w : 100;
            h = h > 0 ? h : 100;
        }

        // Layout must run before draw, or the children have no positions and nothing is rendered.
        view.layout(0, 0, w, h);

        // ARGB_8888 keeps transparency, so the icon's empty corners stay see-through on the map.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.draw(c);
        return b;
    }

    /**
     * Keeps the tab bar in step when the user swipes pages; a tab tap works the other way, setting
     * the page.
     */
    private ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            mTabBar.setSelectedIndex(position);
        }
    };

    /**
     * Serves the pre-built fragments from mFragments by position, so the page count is always the
     * size of that list, which is three.
     */
    private class PagerAdapter extends FragmentStateAdapter {

        public PagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }
}
