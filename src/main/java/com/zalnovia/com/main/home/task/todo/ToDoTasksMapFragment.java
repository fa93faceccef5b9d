/*
 * Shows the to-do tasks as markers on an HMS map, with a horizontal, page-snapping strip of task
 * cards beneath it, and keeps the two in step through mSelectedTask. loadTasks keeps only tasks
 * whose contact has a location, selects the first, redraws the markers and centers the camera.
 * Swiping the strip or tapping a marker changes the selection and repeats the redraw and
 * centering. The map arrives asynchronously, so the marker and centering steps check mMap, and
 * onMapReady replays them for tasks loaded earlier.
 */
package com.zalnovia.com.main.home.task.todo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zalnovia.com.helper.PermissionHelper;
import com.zalnovia.com.helper.PhoneHelper;
import com.zalnovia.com.helper.RouteHelper;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ToDoTasksMapFragment extends BaseFragment implements OnMapReadyCallback {

    @BindView(R.id.map_view)
    MapView mMapView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    ToDoTasksAdapter mAdapter;
    ToDoTasksMapFragmentListener mListener;
    /**
     * Created in initData during onViewCreated; loadTasks and showMarkers use it from then on.
     */
    List<Task> mTasks;
    /**
     * Rebuilt on every showMarkers call, in the same order as the tasks that have a contact.
     */
    List<Marker> mMarkers;
    /**
     * Null until onMapReady.
     */
    HuaweiMap mMap;
    /**
     * The task whose marker is highlighted and centered; it is set by loadTasks, a swipe or a
     * marker tap.
     */
    Task mSelectedTask;

    public void setListener(ToDoTasksMapFragmentListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_do_tasks_map, container, false);
        ButterKnife.bind(this, view);

        // Map
        mMapView.onCreate(savedInstanceState);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData must run first because initView hands mTasks to the adapter.
        initData();
        initView();
    }

    @Override
    public void onDestroyView() {
        // Destroys the map along with the view, pairing with the onCreate call in onCreateView.
        super.onDestroyView();

        // Map
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Map
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Map
        mMapView.onPause();
    }

    private void initData() {
        mTasks = new ArrayList<>();
        mMarkers = new ArrayList<>();

        // Map
        mMapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        mMap = huaweiMap;

        // The my-location layer is turned on only if permission is already held; it is not
        // requested here.
        if (PermissionHelper.hasLocationPermission()) {
            mMap.setMyLocationEnabled(true);
        }

        // Click Marker
        mMap.setOnMarkerClickListener(new HuaweiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                onClickMarker(marker);
                // Returning true consumes the click, so the map skips its default marker
                // behaviour.
                return true;
            }
        });

        // Tasks loaded before the map was ready are drawn now.
        if (isAdded()) {
            showMarkers();
        }
        // Zooms in on the selection from an earlier load; does nothing if no task is selected yet.
        centerSelectedTask(true);
    }

    private void initView() {
        // Adapter
        mAdapter = new ToDoTasksAdapter(getContext(), mTasks);
        // With the blank notice off, an empty strip shows no rows instead of a placeholder card.
        mAdapter.setShowBlankNotice(false);
        mAdapter.setListener(new ToDoTasksAdapter.ToDoTasksAdapterListener() {
            @Override
            public void onClick(Task task) {
                lookForTaskDetail(task);
            }

            @Override
            public void onHandle(Task task) {
                handleTask(task);
            }

            @Override
            public void onRoute(Task task) {
                route(task);
            }

            @Override
            public void onPhone(Task task) {
                phone(task);
            }
        });
        mAdapter.setLoading(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal so that each task card acts as a page; the PagerSnapHelper below snaps one
        // card into view at a time.
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // 15 dp on each side of every card.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(getContext(), 15)));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Derives the shown card from the scroll offset, for example an offset of 2000
                    // px over a width of 1000 px gives index 2. The size check skips the case
                    // where the list is empty and only the loading row shows.
                    int index = recyclerView.computeHorizontalScrollOffset() / recyclerView.getMeasuredWidth();
                    if (index < mTasks.size()) {
                        Task task = mTasks.get(index);
                        mSelectedTask = task;
                        showMarkers();
                        // Passing false keeps the current zoom and only pans the camera.
                        centerSelectedTask(false);
                    }
                }
            }
        });
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRecyclerView);
    }

    private void lookForTaskDetail(Task task) {
        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
    }

    private void handleTask(Task task) {
        mListener.onHandleTask(task);
    }

    private void route(Task task) {
        RouteHelper.route(getContext(), task);
    }

    private void phone(Task task) {
        PhoneHelper.phone(getContext(), task);
    }

    public void loadTasks(List<Task> tasks) {
        mTasks.clear();
        // Tasks without a located contact are dropped, so positions here differ from those in the
        // host's full list.
        mTasks.addAll(filterTasks(tasks));
        // If no tasks remain, the previous selection is left as it was.
        if(mTasks.size() > 0) {
            mSelectedTask = mTasks.get(0);
        }

        loadTasksFinished();

        // showMarkers calls getResources, which needs the fragment to be attached.
        if (isAdded()) {
            showMarkers();
        }

        // Zooms to the new selection; skipped until the map is ready, and onMapReady repeats it.
        centerSelectedTask(true);
    }

    public void loadTasksFinished() {
        mAdapter.setLoading(false);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds and returns a new list and leaves the input unchanged.
     */
    private List<Task> filterTasks(List<Task> tasks) {
        List<Task> filteredTasks = new ArrayList<>();

        // Keep only tasks whose contact has a location.
        for (int i = 0; i < tasks.size(); i ++) {
            Task task = tasks.get(i);
            Contact contact = task.getContact();
            if (contact != null && contact.isHasLocation()) {
                filteredTasks.add(task);
            }
        }

        return filteredTasks;
    }

    private void showMarkers() {
        if (mMap != null) {
            // Everything on the map is cleared and redrawn, so the markers are rebuilt from
            // scratch on each selection change.
            mMap.clear();
            mMarkers.clear();

            for (int i = 0; i < mTasks.size(); i ++) {
                Task task = mTasks.get(i);
                Contact contact = task.getContact();

                if (contact != null) {
                    // 经纬度
                    double latitude = contact.getLatitude();
                    double longitude = contact.getLongitude();

                    LatLng latLng = new LatLng(latitude, longitude);
                    Bitmap bitmap;
                    // Task.equals decides which task is the selected one, and that task gets the
                    // selected icon.
                    if (task.equals(mSelectedTask)) {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_in_handle_selected);
                    } else {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_in_handle_normal);
                    }

                    MarkerOptions options = new MarkerOptions();
                    options.position(latLng);
                    options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                    // Raises the selected marker above any markers that overlap it.
                    options.zIndex(task.equals(mSelectedTask) ? 1.0f : 0);
                    Marker marker = mMap.addMarker(options);
                    // The task is stored on the marker so that a click can recover it.
                    marker.setTag(task);

                    mMarkers.add(marker);
                }
            }
        }
    }

    public void onClickMarker(Marker marker) {
        Task selectedTask = (Task)marker.getTag();
        mSelectedTask = selectedTask;

        showMarkers();
        centerSelectedTask(false);

        // Scrolls the card strip to the card for the tapped marker.
        int index = mTasks.indexOf(selectedTask);
        mRecyclerView.smoothScrollToPosition(index);
    }

    private void centerSelectedTask(boolean zoom) {
        if (mSelectedTask != null && mMap != null) {
            Contact contact = mSelectedTask.getContact();
            if (contact != null) {
                // 经纬度
                double latitude = contact.getLatitude();
                double longitude = contact.getLongitude();
                LatLng latLng = new LatLng(latitude, longitude);

                // A fresh load zooms to level 15, while a swipe or tap only pans and keeps the
                // user's zoom.
                if (zoom) {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                } else {
                    mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                }
            }
        }
    }

    /**
     * Gives every card equal left and right margins; the top and bottom stay as the base class
     * sets them.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int mSpace;

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mSpace;
            outRect.right = mSpace;
        }
    }

    /**
     * Only handling is passed to the host; the other row actions are served inside the fragment.
     */
    public interface ToDoTasksMapFragmentListener {
        void onHandleTask(Task task);
    }

}
