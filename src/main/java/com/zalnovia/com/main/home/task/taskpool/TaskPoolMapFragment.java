/*
 * Shows task-pool tasks that have a located contact both as markers on an HMS map and as a
 * horizontal strip of cards that snaps one page at a time. Picking a card by scrolling, or tapping
 * a marker, sets mSelectedTask. Either action then redraws all markers with the selected one
 * highlighted and raised, and moves the camera to it. The map arrives asynchronously, so
 * showMarkers and centerSelectedTask return early while mMap is null. onMapReady then repeats both
 * for any data loaded before the map was ready. MapView lifecycle calls are forwarded from the
 * fragment.
 */
package com.zalnovia.com.main.home.task.taskpool;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.PermissionHelper;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskPoolMapFragment extends BaseFragment implements OnMapReadyCallback {

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Null until onMapReady runs.
     */
    HuaweiMap mMap;
    TaskPoolAdatper mAdapter;

    /**
     * Created in initData and shared with the adapter. It holds only the tasks kept by
     * filterTasks.
     */
    List<Task> mTasks;
    /**
     * Rebuilt together with the map's markers in showMarkers.
     */
    List<Marker> mMarkers;
    TaskPoolMapFragmentListener mListener;
    /**
     * Set by loadTasks, by scrolling the card strip and by tapping a marker. An empty load leaves
     * it unchanged.
     */
    Task mSelectedTask;

    //////////////////////////////////////////////////////////////////

    public void setListener(TaskPoolMapFragmentListener listener) {
        this.mListener = listener;
    }

    //////////////////////////////////////////////////////////////////

    // region Override Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_task_pool_map, container, false);
        ButterKnife.bind(this, root);

        // The map view needs onCreate with the saved state before any other call on it, so this
        // runs right after binding.
        mMapView.onCreate(savedInstanceState);

        return root;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first, because initView hands mTasks to the adapter and that list is
        // created in initData.
        initData();
        initView();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the map together with the fragment's view.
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


    // endregion

    //////////////////////////////////////////////////////////////////

    // region Private Methods

    private void initData() {
        mTasks = new ArrayList<Task>();
        mMarkers = new ArrayList<Marker>();
        // The map is delivered later, to onMapReady on this fragment.
        mMapView.getMapAsync(this);
    }


    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        mMap = huaweiMap;

        // The my-location layer is turned on only when location permission is already granted.
        if (PermissionHelper.hasLocationPermission()) {
            mMap.setMyLocationEnabled(true);
        }

        HuaweiMap.OnMarkerClickListener listener = new HuaweiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                onClickMarker(marker);
                // Returning true consumes the tap, so the map's default marker handling is skipped
                // and onClickMarker alone decides what happens.
                return true;
            }
        };
        mMap.setOnMarkerClickListener(listener);

        // showMarkers reads resources for the marker icons, which needs the fragment to be
        // attached.
        if (isAdded()) {
            showMarkers();
        }
        // Zooms to level 15 on the selected task, if one was chosen before the map was ready.
        centerSelectedTask(true);
    }


    private void initView() {
        mAdapter = new TaskPoolAdatper(getContext(), mTasks);
        // With the notice off, an empty result shows no cards at all.
        mAdapter.setShowBlankNotice(false);
        mAdapter.setListener(new TaskPoolAdatper.TaskPoolAdatperListener() {
            @Override
            public void onClickTask(int position) {
                lookForTaskDetail(mTasks.get(position));
            }
            @Override
            public void onGrabTask(int position) {
                grabTask(mTasks.get(position));
            }
            @Override
            public void onAssignTask(int position) {
                assignTask(position);
            }
        });
        mAdapter.setLoading(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(getContext(), 15)));

        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Page index is the scroll offset divided by the strip width. For example, a
                    // width of 1080 and an offset of 2160 give index 2.
                    int current = recyclerView.computeHorizontalScrollOffset() / recyclerView.getMeasuredWidth();

                    // Stops an index past the list from being used. An empty list has no valid
                    // index, so nothing is selected.
                    if (current < mTasks.size()) {
                        Task task = mTasks.get(current);
                        mSelectedTask = task;
                        showMarkers();
                        centerSelectedTask(false);
                    }
                }
            }
        };
        mRecyclerView.addOnScrollListener(listener);

        // Snapping one card per page is what makes the offset-to-index division above line up with
        // a single task.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
    }


    /**
     * Uses the stored login location, at zoom 15. It does nothing if the map or the location is
     * not yet available.
     */
    public void moveToMyLocation() {
        if (mMap != null) {
            Location location = DataHandler.getInstance().getUserDataHandler().getLoginUser().getLocation();
            if (location != null) {
                LatLng center = new LatLng(location.getLatitude(), location.getLongitude());
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(center, 15));
            }
        }
    }


    private void lookForTaskDetail(Task task) {
        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
    }


    private void grabTask(Task task) {
        if (mListener != null) {
            mListener.onGrabTask(task);
        }
    }


    /**
     * Calls mListener without a null check, so setListener must have been called before the assign
     * button is tapped.
     */
    private void assignTask(int position) {
        Task task = mTasks.get(position);
        mListener.onAssignTask(task);
    }

    // endregion

    //////////////////////////////////////////////////////////////////

    // region Public Methods

    public void loadTasks(List<Task> tasks) {
        // Only tasks kept by filterTasks reach the list, the adapter and the map.
        mTasks.clear();
        mTasks.addAll(filterTasks(tasks));

        // A non-empty load always selects its first task.
        if (mTasks.size() > 0) {
            mSelectedTask = mTasks.get(0);
        }

        loadTasksFinished();

        if (isAdded()) {
            showMarkers();
        }

        // The camera zooms to the selected task. This does nothing until the map is ready.
        centerSelectedTask(true);
    }


    public void loadTasksFinished() {
        mAdapter.setLoading(false);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Keeps a task only if it has a contact and that contact reports a location. For example, five
     * tasks, two of them without a contact, give three results.
     */
    private List<Task> filterTasks(List<Task> tasks) {
        List<Task> results = new ArrayList<Task>();

        for (int i = 0; i < tasks.size(); ++i) {
            Task task = tasks.get(i);
            if (task.getContact() != null && task.getContact().isHasLocation()) {
                results.add(task);
            }
        }
        return results;
    }


    private void showMarkers() {
        if (mMap == null) {
            return;
        }

        // Clearing removes every marker from the map. All markers are then recreated on each call,
        // and the list is refilled in the same order.
        mMap.clear();
        mMarkers.clear();

        for (int i = 0; i < mTasks.size(); ++i) {
            Task task = mTasks.get(i);
            Contact contact = task.getContact();
            if (contact != null) {
                double lat = contact.getLatitude();
                double lng = contact.getLongitude();

                LatLng center = new LatLng(lat, lng);

                // Compared with equals, so the highlight follows Task.equals rather than object
                // identity.
                Bitmap bitmapMarker = task.equals(mSelectedTask)
                        ? BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_map_unassigned_selected)
                        : BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_map_unassigned_normal);

                MarkerOptions options = new MarkerOptions();
                options.position(center);
                options.icon(BitmapDescriptorFactory.fromBitmap(bitmapMarker));
                // The selected marker gets zIndex 1 and the others 0, so it is drawn above any
                // marker that overlaps it.
                options.zIndex(task.equals(mSelectedTask) ? 1 : 0);

                Marker marker = mMap.addMarker(options);
                // The tag carries the task, so onClickMarker can recover it from the tapped
                // marker.
                marker.setTag(task);
                mMarkers.add(marker);
            }
        }
    }


    public void onClickMarker(Marker marker) {
        Task task = (Task)marker.getTag();
        mSelectedTask = task;
        showMarkers();
        centerSelectedTask(false);

        // indexOf also uses equals. The resulting position is used to move the card strip to the
        // tapped task.
        int position = mTasks.indexOf(task);
        mRecyclerView.scrollToPosition(position);
    }


    /**
     * With zoom true the camera moves to level 15. With zoom false it pans and keeps the current
     * zoom.
     */
    private void centerSelectedTask(boolean zoom) {
        if (mSelectedTask == null || mMap == null) {
            return;
        }

        Contact contact = mSelectedTask.getContact();
        if (contact != null) {
            double lat = contact.getLatitude();
            double lng = contact.getLongitude();

            LatLng center = new LatLng(lat, lng);
            if (zoom) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(center, 15));
            } else {
                mMap.animateCamera(CameraUpdateFactory.newLatLng(center));
            }
        }
    }

    // endregion

    //////////////////////////////////////////////////////////////////

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Pixels added on both the left and the right of every card, so adjacent cards are 2 ×
         * mSpace apart.
         */
        private int mSpace;

        public SpaceItemDecoration(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Only the horizontal offsets are set; top and bottom keep the values from the base
            // call.
            outRect.left = mSpace;
            outRect.right = mSpace;
        }
    }

    //////////////////////////////////////////////////////////////////

    public interface TaskPoolMapFragmentListener {

        void onGrabTask(Task task);
        void onAssignTask(Task task);
    }
}
