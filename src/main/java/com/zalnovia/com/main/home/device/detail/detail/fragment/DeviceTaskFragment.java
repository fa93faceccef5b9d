package com.zalnovia.com.main.home.device.detail.detail.fragment;

import android.content.Intent;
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
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务记录: the device's tasks; tapping one opens its task detail.
 */
public class DeviceTaskFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    DeviceTaskAdapter mAdapter;
    /**
     * The adapter is given this same list instance, so update refills it in place rather than
     * replacing it.
     */
    List<Task> mTasks = new ArrayList<>();

    /**
     * Set once tasks have arrived, so a view created later skips the loading row.
     */
    boolean mGetData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the detail layout; only its recycler_view is bound.
        View view = inflater.inflate(R.layout.fragment_device_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new DeviceTaskAdapter(mTasks);
        // The loading row shows only until the first update. A view created after tasks arrived
        // shows them at once.
        mAdapter.setLoading(!mGetData);
        mAdapter.setListener(new DeviceTaskAdapter.DeviceTaskAdapterListener() {
            @Override
            public void onClick(int position) {
                lookForTaskDetail(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 20 dp of spacing between tasks, passed through dip2px.
        mRecyclerView.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));
    }

    /**
     * Must be called on the UI thread; the list is copied into the one the adapter holds.
     */
    public void update(List<Task> tasks) {
        // An empty list still ends loading.
        mTasks.clear();
        mTasks.addAll(tasks);
        mGetData = true;
        if (mAdapter != null) {
            mAdapter.setLoading(false);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void lookForTaskDetail(int position) {
        // The position is read against mTasks, the list the adapter shows.
        Task task = mTasks.get(position);
        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
    }
}
