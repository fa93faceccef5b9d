package com.zalnovia.com.main.home.client.detail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.main.home.device.detail.detail.DeviceDetailActivity;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The client's devices tab; a tapped device opens its detail.
 */
public class ClientDeviceFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ClientDeviceAdapter mAdapter;
    private List<Device> mDevices = new ArrayList<>();
    /**
     * Set once update has run, so a view created afterwards starts without the loading state.
     */
    private boolean mGetData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new ClientDeviceAdapter(mDevices);
        // Shows loading only if no devices arrived before the view was made.
        mAdapter.setLoading(!mGetData);
        mAdapter.setListener(index -> {
            Intent intent = new Intent(getActivity(), DeviceDetailActivity.class);
            // update refills mDevices in place and never reassigns it, so it stays the list handed
            // to the adapter.
            intent.putExtra("INTENT_KEY_DEVICE", mDevices.get(index));
            startActivity(intent);
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));
    }

    /**
     * Called on the UI thread; before the view exists the devices are kept for it.
     */
    public void update(List<Device> devices) {
        mDevices.clear();
        mDevices.addAll(devices);
        mGetData = true;
        // mAdapter is null until onViewCreated. The data then waits in mDevices and mGetData.
        if (mAdapter != null) {
            mAdapter.setLoading(false);
            mAdapter.notifyDataSetChanged();
        }
    }
}
