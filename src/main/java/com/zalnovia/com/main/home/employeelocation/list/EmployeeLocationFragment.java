/*
 * Hosts the employee location list: it owns the list the adapter reads, asks its listener for data
 * and shows the results it is handed back. Once the view is built, it shows a loading row and
 * wires pull-to-refresh and load-more to the listener. It then requests a reload immediately, so
 * setListener must be called before the view is created. The loadLocations overloads and
 * loadLocationFailure are the callbacks that end loading. They refill the list in place and tell
 * the refresh layout which page ended.
 */
package com.zalnovia.com.main.home.employeelocation.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.employeelocation.detail.EmployeeLocationDetailActivity;
import com.zalnovia.com.main.home.employeelocation.list.bean.EmployeeLocation;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class EmployeeLocationFragment extends BaseFragment {

    public interface EmployeeLocationFragmentListener {
        void reloadLocations();

        void loadMoreLocations();
    }

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * The same instance is handed to the adapter, so it is only cleared and refilled, never
     * reassigned.
     */
    List<EmployeeLocation> mLocations;
    EmployeeLocationAdapter mAdapter;

    /**
     * Set once data has arrived, even before the view exists, so onViewCreated starts without the
     * loading row if results came first.
     */
    boolean mGetData;

    EmployeeLocationFragmentListener mListener;

    public void setListener(EmployeeLocationFragmentListener listener) {
        this.mListener = listener;
    }

    public EmployeeLocationFragment() {
        mLocations = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new EmployeeLocationAdapter(getActivity(), mLocations);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(new EmployeeLocationAdapter.EmployeeLocationAdapterListener() {

            @Override
            public void onClick(int position) {
                lookForLocationDetail(position);
            }
        });
        // Shows the loading row only when no data has been received yet.
        mAdapter.setLoading(!mGetData);

        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                mListener.reloadLocations();
            }

            @Override
            public void loadMore() {
                mListener.loadMoreLocations();
            }
        });


        // Initial fetch; mListener must already be set, because it is used here and in the refresh
        // callbacks without a check.
        mListener.reloadLocations();
    }

    public void loadLocations(List<EmployeeLocation> locations, int page, boolean finished) {
        loadLocations(locations);

        // Skipped when the view has not been bound yet.
        if (mRefreshLayout != null) {
            mRefreshLayout.complete(page, finished);
        }
    }

    public void loadLocations(List<EmployeeLocation> locations) {
        // Replaces rather than appends, so a later page must be passed together with the earlier
        // items to keep them on screen.
        mLocations.clear();
        mLocations.addAll(locations);

        loadLocationsFinished();
    }

    private void loadLocationsFinished() {
        // A fragment no longer attached to an activity ignores the result and leaves mGetData
        // unchanged.
        if (getActivity() == null) {
            return;
        }

        mGetData = true;

        // Before onViewCreated there is no adapter, so mGetData alone carries the result until the
        // view is made.
        if (mAdapter == null) {
            return;
        }

        mAdapter.setLoading(false);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the loading state and ends the refresh, passing true, which marks the list finished
     * and so ends paging after a failure.
     */
    public void loadLocationFailure(int page) {
        loadLocationsFinished();
        mRefreshLayout.complete(page, true);
    }

    private void lookForLocationDetail(int position) {
        // The index comes from the adapter row and matches this list, because the adapter reads
        // the same instance.
        EmployeeLocation location = mLocations.get(position);
        Intent intent = new Intent(getContext(), EmployeeLocationDetailActivity.class);
        intent.putExtra("INTENT_KEY_EMPLOYEE_LOCATION", location);
        startActivity(intent);
    }
}
