/*
 * Shows a Huawei map with one marker for each task whose contact has a location and one marker for
 * an employee's position, next to a horizontally paged card list of the same tasks. The selected
 * task links the two: snapping the list to a card or tapping a task marker sets mSelectedTask,
 * redraws every marker so the selected one gets the highlighted icon and a higher z-index, and
 * pans the camera to it. Callers feed data through loadUserLocation and loadTasks. Because the map
 * arrives asynchronously, onMapReady draws and centers whatever was loaded before it. The MapView
 * works only because the fragment forwards its lifecycle calls to it.
 */
package com.zalnovia.com.main.home.employeelocation.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.employeelocation.list.bean.EmployeeLocation;
import com.zalnovia.com.main.home.task.alltask.AllTaskAdapter;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class EmployeeLocationDetailMapFragment extends BaseFragment implements OnMapReadyCallback{

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Read by the info window and by addUserLocationMarker; while null, no employee marker is
     * drawn.
     */
    EmployeeLocation mLocation; //User's current location.

    /**
     * The same list instance is handed to the adapter in initView, so loadTasks clears and refills
     * it instead of replacing it.
     */
    List<Task> mTasks; //Current located tasks.
    /**
     * Compared with equals in showMarkers to pick the highlighted icon; null means nothing is
     * highlighted.
     */
    Task mSelectedTask;
    /**
     * Holds the markers currently on the map; each redraw clears it, which lets the avatar
     * callback tell whether its marker is stale.
     */
    List<Marker> mMarkers;
    /**
     * Null until onMapReady, and every map helper returns early while it is null.
     */
    HuaweiMap mMap;
    AllTaskAdapter mAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employee_location_detail_map, container,false);
        ButterKnife.bind(this, view);

        // The MapView must get onCreate before getMapAsync, which initData calls later from
        // onViewCreated.
        mMapView.onCreate(savedInstanceState);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData must run first, because initView builds the adapter around the mTasks list
        // created there.
        initData();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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

    private void initData() {
        mTasks = new ArrayList<>();
        mMarkers = new ArrayList<>();
        // The map is delivered later to onMapReady, so anything loaded before then is drawn from
        // that callback.
        mMapView.getMapAsync(this);
    }

    /**
     * Initializes map, adds marker click handling and the info window adapter.
     */
    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        mMap = huaweiMap;
        // Only task markers carry a tag, so an untagged marker is the employee marker and just
        // toggles its bubble. Returning true marks every click as handled.
        mMap.setOnMarkerClickListener(new HuaweiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getTag() != null){
                    onClickMarker(marker);
                } else {
                    if (marker.isInfoWindowShown()) {
                        marker.hideInfoWindow();
                    } else {
                        marker.showInfoWindow();
                    }
                }

                return true;
            }
        });
        // The adapter's bubble is used whenever an info window is shown, which happens only
        // through the toggle above.
        mMap.setInfoWindowAdapter(new MapInfoAdapter());
        // Data loaded before the map arrived is drawn and centered now.
        if (isAdded()) {
            showMarkers();
        }
        if (mSelectedTask != null) {
            centerSelectedTask(true);
        } else if (mLocation != null && mLocation.getLocation() != null) {
            centerLatLng(new LatLng(mLocation.getLocation().getLatitude(), mLocation.getLocation().getLongitude()), true);
        }

    }

    /**
     * Builds the whole bubble from mLocation whatever the marker is. getInfoContents returns null
     * because getInfoWindow already supplies the full view.
     */
    private class MapInfoAdapter implements HuaweiMap.InfoWindowAdapter{

        @Override
        public View getInfoWindow(Marker marker) {
            View infoView = LayoutInflater.from(getActivity()).inflate(R.layout.view_employee_location_bubble, null);
            TextView tvName = (TextView) infoView.findViewById(R.id.tv_name);
            TextView tvTime = (TextView) infoView.findViewById(R.id.tv_time);
            TextView tvDistance = (TextView) infoView.findViewById(R.id.tv_distance);
            TextView tvAddr = (TextView) infoView.findViewById(R.id.tv_addr);

            // With no location, the bubble shows the layout's default texts.
            if (mLocation != null){
                tvName.setText(mLocation.getUser() != null ? mLocation.getUser().getName() : "--");
                tvTime.setText(mLocation.getLocateTime());
                tvDistance.setText(mLocation.getDistance());
                tvAddr.setText(mLocation.getAddress());
            }

            return infoView;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    private void initView() {
        mAdapter = new AllTaskAdapter(mTasks);
        mAdapter.setShowBlankNotice(false);
        mAdapter.setListener(new AllTaskAdapter.AllTaskAdapterListener() {
            @Override
            public void onClick(int position) {
                lookForTaskDetail(mTasks.get(position));
            }
        });
        // The adapter stays in its loading state until loadTasks clears it.
        mAdapter.setLoading(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(getContext(), 15)));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Turns the scroll offset into a page index by dividing it by the list width,
                    // e.g. offset 2160 at width 1080 gives index 2. The size check guards against
                    // an index past the end.
                    int firstVisiblePosition = recyclerView.computeHorizontalScrollOffset() / recyclerView.getMeasuredWidth();
                    if (firstVisiblePosition < mTasks.size()){
                        Task task = mTasks.get(firstVisiblePosition);
                        mSelectedTask = task;
                        showMarkers();
                        centerSelectedTask(false);
                    }
                }
            }

        });
        // Snapping makes each fling stop on a single card, which the idle-state handler above
        // relies on.
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);

    }

    private void lookForTaskDetail(Task task){
        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
        //view task detail
    }

    /**
     * Only stores the location and redraws nothing, so it must come before loadTasks or onMapReady
     * for the employee marker and the bubble to use it.
     */
    public void loadUserLocation(EmployeeLocation location){
        mLocation = location;
    }

    /**
     * Needs mAdapter and mRecyclerView, so it can run only after onViewCreated. The first
     * remaining task becomes selected and the camera zooms to it; with no tasks it zooms to the
     * employee instead. The list is made INVISIBLE, keeping its space, when it is empty.
     */
    public void loadTasks(List<Task> tasks) {
        mTasks.clear();
        mTasks.addAll(filterTasks(tasks));
        mAdapter.setLoading(false);
        mAdapter.notifyDataSetChanged();
        if (mTasks.size() > 0){
            mSelectedTask = mTasks.get(0);
        }
        // showMarkers calls getResources, which needs the fragment to be attached.
        if (isAdded()) {
            showMarkers();
        }

        if (mTasks.size() > 0){
            centerSelectedTask(true);
        } else if (mLocation != null && mLocation.getLocation() != null){
            double latitude = mLocation.getLocation().getLatitude() ;
            double longitude = mLocation.getLocation().getLongitude() ;
            LatLng target = new LatLng(latitude, longitude);
            centerLatLng(target, true);
        }
        mRecyclerView.setVisibility(mTasks.size() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public void loadTasksFinished(){

    }

    /**
     * Select tasks as long as it has contact's lat and lng info.
     */
    private List<Task> filterTasks(List<Task> tasks){
        List<Task> filterTasks = new ArrayList<>();
        for (int i = 0; i < tasks.size(); i++){
            Task task = tasks.get(i);
            // Drops tasks whose contact is null or has no location and keeps the order, e.g. three
            // tasks where one has no contact yield two.
            if (task.getContact() != null && task.getContact().isHasLocation()){
                filterTasks.add(task);
            }
        }
        return filterTasks;
    }

    private void addUserLocationMarker(){
        // The employee marker is skipped until the map, the location and its coordinates all
        // exist.
        if (mMap == null || mLocation == null || mLocation.getLocation() == null){
            return;
        }
        double latitude = mLocation.getLocation().getLatitude();
        double longitude = mLocation.getLocation().getLongitude();
        LatLng latLng = new LatLng(latitude, longitude);
        // The marker icon is a static bitmap of this view. The placeholder shows in the first
        // snapshot; the loaded avatar replaces the marker icon once Glide delivers it.
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.view_employee_location_marker, null);
        CircularImageView ivAvatar = (CircularImageView) customView.findViewById(R.id.iv_avatar);
        TextView tvName = (TextView) customView.findViewById(R.id.tv_name);
        // Without a user, the marker keeps the layout's own avatar and name.
        if (mLocation.getUser() != null){
            ivAvatar.setImageResource(R.drawable.ic_default_avatar);
            tvName.setText(mLocation.getUser().getName());
        }
        MarkerOptions option = new MarkerOptions();
        option.position(latLng);
        option.icon(BitmapDescriptorFactory.fromBitmap(viewToBitmap(customView)));
        Marker marker = mMap.addMarker(option);
        // Recorded so the avatar callback below can check that this marker is still on the map.
        mMarkers.add(marker);
        if (mLocation.getUser() != null){
            // Each redraw starts a new image load for a new marker.
            Glide.with(ivAvatar).load(mLocation.getUser().getAvatar()).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    ivAvatar.setImageDrawable(resource);
                    // showMarkers clears mMarkers on every redraw, so a late image skips markers
                    // that were already removed.
                    if (mMarkers.contains(marker))
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(viewToBitmap(customView)));
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    private void showMarkers() {
        if (mMap == null){
            return;
        }
        // Clearing also removes the employee marker, which addUserLocationMarker adds back at the
        // end.
        mMap.clear();

        mMarkers.clear();

        for (int i = 0; i  < mTasks.size(); i++) {
            Task task = mTasks.get(i);
            Contact contact = task.getContact();
            if (contact == null){
                continue;
            }
            double latitude = contact.getLatitude();
            double longitude = contact.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            Bitmap cameraBitmap = null;
            if(task.equals(mSelectedTask)){
                cameraBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_in_handle_selected);
            }else{
                cameraBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_in_handle_normal);
            }
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng);
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(cameraBitmap));
            // A z-index of 1 draws the selected marker above the unselected ones at 0.
            markerOption.zIndex(task.equals(mSelectedTask) ? 1.f : 0.f);
            Marker marker = mMap.addMarker(markerOption);
            // The tag is what sends task clicks to onClickMarker instead of the bubble toggle.
            marker.setTag(task);
            mMarkers.add(marker);
        }

        addUserLocationMarker();
    }

    /**
     * Expects a marker tagged with a Task. It redraws, pans while keeping the current zoom, and
     * scrolls the list to the card. indexOf gives -1 for a task that is not in mTasks.
     */
    public void onClickMarker(Marker marker){
        Task task = (Task) marker.getTag();
        mSelectedTask = task;

        showMarkers();

        centerSelectedTask(false);

        int ind = mTasks.indexOf(task);
        mRecyclerView.scrollToPosition(ind);
    }

    private void centerSelectedTask(boolean forceZoom) {
        if (mSelectedTask == null || mMap == null){
            return;
        }

        Contact contact = mSelectedTask.getContact();
        if (contact == null){
            return;
        }
        double latitude = contact.getLatitude();
        double longitude = contact.getLongitude();
        LatLng target = new LatLng(latitude, longitude);
        centerLatLng(target, forceZoom);
    }

    private void centerLatLng(LatLng target, boolean forceZoom){
        if (mMap == null){
            return;
        }
        // forceZoom also sets zoom level 15; otherwise the camera only pans and the user's zoom is
        // kept.
        if(forceZoom){
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, 15));
        }else{
            mMap.animateCamera(CameraUpdateFactory.newLatLng(target));
        }
    }

    /**
     * Measures the view with no size limit. If either side comes out zero, it measures again with
     * AT_MOST 0 and falls back to 100 px for any side still zero, so a view that measures 0x0 both
     * times gives a 100x100 bitmap. The view is then laid out and drawn into an ARGB_8888 bitmap.
     */
    private Bitmap viewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        if (measuredWidth <= 0 || measuredHeight <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST));
            measuredWidth = view.getMeasuredWidth();
            measuredHeight = view.getMeasuredHeight();
            if (measuredWidth <= 0) {
                measuredWidth = 100;
            }
            if (measuredHeight <= 0) {
                measuredHeight = 100;
            }
        }
        view.layout(0, 0, measuredWidth, measuredHeight);
        Bitmap bmp = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        view.draw(canvas);
        return bmp;
    }

    /**
     * Adds the same space to the left and right of every item, so neighbouring cards end up two
     * spaces apart, e.g. 15 dp each gives a 30 dp gap.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int mSpace;

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mSpace;
            outRect.right = mSpace;
        }
    }
}
