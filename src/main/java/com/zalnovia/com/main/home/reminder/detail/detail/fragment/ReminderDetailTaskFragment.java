package com.zalnovia.com.main.home.reminder.detail.detail.fragment;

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
 * 客户派单: the tasks of the reminder's client; shows the loading row until update is called.
 */
public class ReminderDetailTaskFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    ReminderDetailTaskAdapter mAdapter;
    /**
     * Shared with the adapter, so it is refilled in place and never reassigned.
     */
    List<Task> mTasks = new ArrayList<>();
    /**
     * Set by the first update. A view created after that skips the loading row.
     */
    boolean mGetData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder_detail_task, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new ReminderDetailTaskAdapter(mTasks);
        // If update came before the view, mTasks is already filled and no loading row shows.
        mAdapter.setLoading(!mGetData);
        mAdapter.setListener(new ReminderDetailTaskAdapter.ReminderDetailTaskAdapterListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                // The position is used as an index into mTasks, the list the adapter was given.
                intent.putExtra("INTENT_KEY_TASK", mTasks.get(position));
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 20 dp between tasks, turned into pixels for this screen's density.
        mRecyclerView.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));
    }

    /**
     * Must be called on the UI thread; before the view exists only the list is kept.
     */
    public void update(List<Task> tasks) {
        // Cleared and refilled rather than replaced, so the adapter sees the new contents. tasks
        // must not be null, since addAll throws on null.
        mTasks.clear();
        mTasks.addAll(tasks);
        mGetData = true;
        if (mAdapter != null) {
            mAdapter.setLoading(false);
            mAdapter.notifyDataSetChanged();
        }
    }
}
