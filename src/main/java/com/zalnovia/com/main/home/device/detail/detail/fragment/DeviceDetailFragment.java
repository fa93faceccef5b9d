package com.zalnovia.com.main.home.device.detail.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.helper.beanparser.DeviceParser;
import com.zalnovia.com.main.home.device.edit.bean.DeviceDetailBaseField;

import java.util.List;

/**
 * 设备信息: one row per detail field of device.json, filled from the device.
 */
public class DeviceDetailFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    DeviceDetailAdapter mAdapter;
    Device mDevice;
    List<DeviceDetailBaseField> mFields;

    /**
     * The device travels as a Parcelable argument, so it is restored when the fragment is
     * re-created.
     */
    public static DeviceDetailFragment newInstance(Device device) {
        Bundle args = new Bundle();
        args.putParcelable("INTENT_KEY_DEVICE", device);
        DeviceDetailFragment fragment = new DeviceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A device handed in through update before this keeps precedence over the argument.
        if (getArguments() != null && mDevice == null) {
            mDevice = getArguments().getParcelable("INTENT_KEY_DEVICE");
        }
        // Fields are parsed with the detail type on every onCreate, and each adapter keeps the
        // list it was built with.
        mFields = DeviceParser.parseFields(getContext(), DeviceParser.PARSE_DEVICE_TYPE_DETAIL);
    }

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
        // A new adapter is built with each view. It takes the latest device held, whether that
        // came from the argument or from update.
        mAdapter = new DeviceDetailAdapter(mFields, mDevice);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Must be called on the UI thread. Before the view exists only the device is kept, and
     * onViewCreated builds the adapter with it.
     */
    public void update(Device device) {
        mDevice = device;
        if (mAdapter != null) {
            // Once the adapter exists, the device is also handed to it directly.
            mAdapter.update(device);
        }
    }
}
