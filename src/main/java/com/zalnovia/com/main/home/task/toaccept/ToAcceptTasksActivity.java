/*
 * Shows the tasks waiting to be accepted in a pull-to-refresh list driven by
 * ToAcceptTasksPresenter, and lets the user open a task or accept it. The activity and its adapter
 * share one task list that is updated in place. Refresh and load-more gestures call the presenter,
 * whose results come back through the IToAcceptTasksView methods. A successful accept opens the
 * task's detail screen.
 */
package com.zalnovia.com.main.home.task.toaccept;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.CheckLocationPermissionActivity;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.main.home.task.toaccept.presenter.IToAcceptTasksPresenter;
import com.zalnovia.com.main.home.task.toaccept.presenter.ToAcceptTasksPresenter;
import com.zalnovia.com.main.home.task.toaccept.view.IToAcceptTasksView;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ToAcceptTasksActivity extends CheckLocationPermissionActivity implements IToAcceptTasksView {

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    IToAcceptTasksPresenter mPresenter;
    ToAcceptTasksAdapter mAdapter;
    List<Task> mTasks;

    /**
     * A row click opens the task detail, and the handle action asks the presenter to accept the
     * task.
     */
    private ToAcceptTasksAdapter.ToAcceptTasksAdapterListener mListener = new ToAcceptTasksAdapter.ToAcceptTasksAdapterListener() {
        @Override
        public void onClick(Task task) {
            lookForTaskDetail(task);
        }

        @Override
        public void onHandle(Task task) {
            handleTask(task);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, which uses mRefreshLayout. initData runs first so
        // that mTasks exists when the adapter wraps it.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_to_accept_tasks;
    }

    private void initData() {
        mTasks = new ArrayList<>();
        mPresenter = new ToAcceptTasksPresenter(this, this);
        mPresenter.reloadTasks();
    }

    private void initView() {
        configureToolbar("待接受");

        mAdapter = new ToAcceptTasksAdapter(mTasks);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(mListener);

        // The adapter starts in the loading state, so the list shows one loading row until the
        // first result or failure arrives.
        mAdapter.setLoading(true);
        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(this, 20)));
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                mPresenter.reloadTasks();
            }

            @Override
            public void loadMore() {
                mPresenter.loadMoreTasks();
            }
        });
    }

    @Override
    public void onGetTasks(List<Task> tasks, int pageIndex, boolean isLast) {
        // Results are applied on the UI thread. The delivered list replaces everything shown, so
        // each call must carry every task to display. The list is changed in place because the
        // adapter holds this same instance.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTasks.clear();
                mTasks.addAll(tasks);
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.complete(pageIndex, isLast);
            }
        });
    }

    @Override
    public void onGetTasksFailure(int code, String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure the current tasks stay shown; the loading state and refresh are ended.
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.complete(1, true);
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onAccpetTaskSuccess(Task task) {
        showToast("已接单", Toast.LENGTH_SHORT);
        lookForTaskDetail(task);
    }

    @Override
    public void onAccpetTaskFailure(int code, String errMsg) {
        showToast(errMsg, Toast.LENGTH_SHORT);
    }

    private void lookForTaskDetail(Task task) {
        Intent intent = new Intent(this, TaskDetailActivity.class);
        // Putting a Task into the intent requires Task to be Serializable or Parcelable.
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
    }

    private void handleTask(Task task) {
        mPresenter.accept(task);
    }

    @Override
    public void onPermissionAccess() {
        super.onPermissionAccess();
        // mPresenter is null until initData runs in onCreate, so a permission grant reported
        // before then does not trigger a reload.
        if (mPresenter != null) {
            mPresenter.reloadTasks();
        }
    }

}
