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
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.main.home.device.detail.detail.fragment.DeviceTaskAdapter;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's tasks tab; a tapped task opens its detail. The rows are the same task cards as the
 * device detail's task tab.
 */
public class ClientTaskFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private DeviceTaskAdapter mAdapter;
    private List<Task> mTasks = new ArrayList<>();
    /**
     * Whether update has run; a later adapter then starts out of the loading state.
     */
    private boolean mGetData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_detail, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // update refills mTasks in place and never assigns a new list, so this list object stays
        // the one the adapter holds.
        mAdapter = new DeviceTaskAdapter(mTasks);
        // Tasks delivered before the view existed show at once.
        mAdapter.setLoading(!mGetData);
        mAdapter.setListener(position -> {
            Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
            // The position indexes mTasks, the list given to the adapter.
            intent.putExtra("INTENT_KEY_TASK", mTasks.get(position));
            startActivity(intent);
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));
    }

    /**
     * Called on the UI thread; before the view exists the tasks are kept for it.
     */
    public void update(List<Task> tasks) {
        // Clears before copying, so passing mTasks itself would leave it empty.
        mTasks.clear();
        mTasks.addAll(tasks);
        mGetData = true;
        if (mAdapter != null) {
            mAdapter.setLoading(false);
            mAdapter.notifyDataSetChanged();
        }
    }
}
