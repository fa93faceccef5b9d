/*
 * Shows a count passed in through the intent and a three-column grid of task statuses loaded by a
 * presenter, and opens the per-status task list when a cell is tapped. onCreate binds views first.
 * initData then creates the shared status list and the presenter and starts the request, and
 * initView builds the adapter over that same list. The presenter's callback replaces the list
 * contents on the UI thread and refreshes the adapter, and onDestroy detaches this view from the
 * presenter.
 */
package com.zalnovia.com.main.home.task.tofinish;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.main.home.task.statustask.StatusTasksActivity;
import com.zalnovia.com.main.home.task.tofinish.bean.TaskStatus;
import com.zalnovia.com.main.home.task.tofinish.presenter.IToFinishTaskPresenter;
import com.zalnovia.com.main.home.task.tofinish.presenter.ToFinishTaskPresenter;
import com.zalnovia.com.main.home.task.tofinish.view.IToFinishTaskView;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ToFinishTaskActivity extends NavigationBackActivity implements IToFinishTaskView {

    // 视图
    @BindView(R.id.tv_number)
    TextView mNumberText;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    // 对象
    IToFinishTaskPresenter mPresenter;

    List<TaskStatus> mStatusList;

    ToFinishTaskAdapter mAdapter;

    /**
     * The adapter passes positions that already exclude its header row, so they index mStatusList
     * directly.
     */
    private ToFinishTaskAdapter.ToFinishTaskAdapterListener mAdapterListener = new ToFinishTaskAdapter.ToFinishTaskAdapterListener() {
        @Override
        public void onClickItem(int position) {
            lookForStatusTasks(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // 配置数据
        initData();

        // 配置视图
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 注销
        mPresenter.detachView();
    }

    // 配置数据
    private void initData() {
        // When the extra is missing, the number text shows 0.
        int count = getIntent().getIntExtra("INTENT_KEY_TASK", 0);
        // This list instance is handed to the adapter in initView and later filled in place, so it
        // must not be swapped for a new list.
        mStatusList = new ArrayList<>();

        mPresenter = new ToFinishTaskPresenter(getContext(), this);
        mPresenter.requestStatusList();

        mNumberText.setText("" + count);
    }

    // 配置视图
    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);

        configureToolbar("进行中", Color.parseColor("#ff9900"), true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mAdapter = new ToFinishTaskAdapter(layoutManager, mStatusList);
        mAdapter.setListener(mAdapterListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header at position 0 spans all three columns, and every other position takes
                // one cell, which matches the adapter padding its data to full rows.
                return position == 0 ? 3 : 1;
            }
        });
    }

    // 布局ID
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_to_finish_task;
    }

    // ToFinishTaskView
    @Override
    public void onGetTaskStatusList(final List<TaskStatus> statusList) {
        // The list and adapter are touched only on the UI thread, whichever thread the presenter
        // calls back from. Clearing and refilling keeps the adapter's list reference valid.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mStatusList.clear();
                mStatusList.addAll(statusList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void lookForStatusTasks(int position) {
        // Positions past the loaded list are ignored; the chosen status id and title travel as the
        // "Status" and "Title" extras.
        if (position < mStatusList.size()) {
            TaskStatus status = mStatusList.get(position);
            Intent intent = new Intent(this, StatusTasksActivity.class);
            intent.putExtra("Status", status.getStatusId());
            intent.putExtra("Title", status.getTitle());
            startActivity(intent);
        }
    }
}
