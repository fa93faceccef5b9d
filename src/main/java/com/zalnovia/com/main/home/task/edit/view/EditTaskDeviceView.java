/*
 * Builds a form row that shows a title, a required marker and a list of devices, and passes user
 * actions out to one EditTaskDeviceViewListener. Taps on the add and scan buttons, and remove
 * events from each adapter row, all go to that listener. Every call is dropped while no listener
 * is set. update copies a field's required flag and title into the views, shows or hides the list,
 * and hands the device list to the adapter.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailDeviceField;

import java.util.List;

public class EditTaskDeviceView extends FrameLayout {

    @BindView(R.id.iv_require)
    ImageView mRequiredImage;
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.rv_devices)
    RecyclerView mRecyclerView;

    /**
     * Created once in the constructor and reused, so each update only swaps the adapter's device
     * list.
     */
    EditTaskDeviceAdapter mAdapter;

    EditTaskDeviceViewListener mListener;
    public void setListener(EditTaskDeviceViewListener listener) {
        mListener = listener;
    }

    public EditTaskDeviceView(Context context) {
        this(context, null);
    }

    public EditTaskDeviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With a root given, inflate attaches the layout to this frame and returns this frame, so
        // the bind below fills this view's fields.
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_task_device_list_view, this);
        ButterKnife.bind(view);
        mAdapter = new EditTaskDeviceAdapter();

        // Remove events from a row are relayed with the adapter position unchanged; without a
        // listener the tap does nothing.
        mAdapter.setListener(new EditTaskDeviceAdapter.EditTaskDeviceAdapterListener() {
            @Override
            public void onRemoveDevice(int position) {
                if (mListener != null) {
                    mListener.deleteDevice(position);
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @OnClick(R.id.btn_add)
    void addDevice() {
        if (mListener != null) {
            mListener.addDevice();
        }
    }

    @OnClick(R.id.btn_scan) void scanDevice() {
        if (mListener != null) {
            mListener.scanDevice();
        }
    }

    public void update(TaskDetailDeviceField field) {
        // INVISIBLE keeps the marker's space in the layout, so the title stays in the same place
        // whether or not the field is required.
        mRequiredImage.setVisibility(field.isRequired() ? VISIBLE : INVISIBLE);
        mTitleText.setText(field.getTitle());

        List<Device> devices = field.getDevices();
        // A null or empty list hides the RecyclerView, but the list, even when null, is still
        // passed to the adapter below.
        if (devices == null || devices.size() == 0) {
            mRecyclerView.setVisibility(GONE);
        } else {
            mRecyclerView.setVisibility(VISIBLE);
        }

        mAdapter.setDevices(devices);
    }

    /**
     * Implemented by the host; deleteDevice receives the adapter position of the row whose remove
     * control was tapped.
     */
    public interface EditTaskDeviceViewListener {
        void deleteDevice(int position);
        void addDevice();
        void scanDevice();
    }
}
