/*
 * Shows devices in a RefreshLayout through DeviceAdapter but never fetches them itself.
 * Pull-to-refresh and load-more requests are forwarded to a DeviceFragmentListener, which is
 * called without a null check, and results come back through loadDevices. The device list object
 * is shared with the adapter, and mGetData records that data has arrived, so a recreated view
 * skips the loading row. Tapping a device opens DeviceDetailActivity for it.
 */
package com.zalnovia.com.main.home.device.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.device.detail.detail.DeviceDetailActivity;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * The same list instance is handed to the adapter, so loadDevices changes it in place instead
     * of reassigning it.
     */
    List<Device> mDevices = new ArrayList<>();
    DeviceAdapter mAdapter;

    /**
     * Becomes true on the first loadDevices call and outlives view recreation because it is a
     * fragment field.
     */
    boolean mGetData;

    public interface DeviceFragmentListener {
        void reloadDevices();
        void loadMoreDevices();
    }

    DeviceFragmentListener mListener;
    public void setListener(DeviceFragmentListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_device, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new DeviceAdapter(getContext(), mDevices);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(new DeviceAdapter.DeviceAdapterListener() {
            @Override
            public void onClick(int position) {
                lookForDeviceDetail(position);
            }
        });

        // A first view shows the loading row until data arrives; a view recreated after data
        // arrived shows the list straight away.
        mAdapter.setLoading(!mGetData);

        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                mListener.reloadDevices();
            }

            @Override
            public void loadMore() {
                mListener.loadMoreDevices();

            }
        });

        // Asks the layout to refresh as soon as the view exists.
        mRefreshLayout.onRefresh();

    }

    public void loadDevices(List<Device> devices, int page, boolean finished) {

        // The list is replaced, not appended to, so for load-more the caller must pass every
        // device from all pages loaded so far.
        mDevices.clear();
        mDevices.addAll(devices);
        mGetData = true;

        // Without an attached activity or a created view only the data is stored; the adapter is
        // refreshed on the next onViewCreated.
        if (getActivity() != null && mAdapter != null) {
            mAdapter.setLoading(false);
            mAdapter.notifyDataSetChanged();
            // Page number and finished flag go to the layout along with the data.
            mRefreshLayout.complete(page, finished);
        }
    }

    private void lookForDeviceDetail(int position) {
        // Device rows begin at adapter position 0, so the adapter position is also the index into
        // mDevices.
        Device device = mDevices.get(position);

        Intent intent = new Intent(getActivity(), DeviceDetailActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE", device);
        startActivity(intent);
    }
}
