/*
 * Compound view with a title and a device list. It owns a TaskDetailDeviceAdapter and forwards the
 * adapter's row taps, by index, to its own listener. On update it shows either the list or a
 * placeholder text, depending on whether the field has any devices.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailDeviceField;

public class TaskDetailDeviceView extends FrameLayout {

    public void setListener(TaskDetailDeviceViewListener mListener) {
        this.mListener = mListener;
    }

    public interface TaskDetailDeviceViewListener {
        void onClick(int index);
    }

    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.tv_content)
    TextView mContentText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    TaskDetailDeviceAdapter mAdapter;
    TaskDetailDeviceViewListener mListener;

    public TaskDetailDeviceView(@NonNull Context context) {
        this(context, null);
    }

    public TaskDetailDeviceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(inflate(context, R.layout.item_task_detail_device_list_view, this));
        mAdapter = new TaskDetailDeviceAdapter();
        // Relays through mListener at click time, so the host may set its listener at any point
        // after construction.
        mAdapter.setListener(new TaskDetailDeviceAdapter.TaskDetailDeviceAdapterListener() {
            @Override
            public void onClick(int index) {
                if (mListener != null) {
                    mListener.onClick(index);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // With nested scrolling turned off, the list scrolls along with an enclosing scrolling
        // parent instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    public void update(TaskDetailDeviceField field) {
        mTitleText.setText(field.getTitle());
        // Exactly one of the list and the content text is visible: with 3 devices the list shows,
        // and with 0 the content text shows instead.
        mRecyclerView.setVisibility(field.getDevices().size() > 0 ? View.VISIBLE : View.GONE);
        mContentText.setVisibility(field.getDevices().size() == 0 ? View.VISIBLE : View.GONE);
        // field and its device list must be non-null, since both are read above and again by the
        // adapter.
        mAdapter.update(field);
    }
}
