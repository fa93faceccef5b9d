package com.zalnovia.com.main.home.task.statustask;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.CheckLocationPermissionActivity;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.task.detail.complete.CompleteNodeActivity;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskHandleNode;
import com.zalnovia.com.main.home.task.detail.outbound.edit.GoodsOutboundActivity;
import com.zalnovia.com.main.home.task.statustask.presenter.IStatusTasksPresenter;
import com.zalnovia.com.main.home.task.statustask.presenter.StatusTasksPresenter;
import com.zalnovia.com.main.home.task.statustask.view.IStatusTaskView;
import com.zalnovia.com.main.home.task.toaccept.ToAcceptTasksAdapter;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The tasks in one status (extras "Status": the status id, "Title"), opened from the to-finish
 * screen; each row's button does the task's next step.
 */
public class StatusTasksActivity extends CheckLocationPermissionActivity implements IStatusTaskView {

    /**
     * Request code of the handler picker; onActivityResult acts on no other code.
     */
    private static final int REQUEST_CODE_SELECT_HANDLER = 1;

    RefreshLayout mRefreshLayout;
    ToAcceptTasksAdapter mAdapter;
    IStatusTasksPresenter mPresenter;
    /**
     * The adapter holds this same list, so it is refilled in place and never replaced.
     */
    List<Task> mTasks;
    /** The task whose handlers are being picked. */
    Task mAssigningTask;
    /** The load-all state of the last tasks got, to finish the refresh layout on failure. */
    boolean mIsLoadAll;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_to_accept_tasks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRefreshLayout = findViewById(R.id.refresh_layout);

        mTasks = new ArrayList<>();
        // Made before the listeners below, which call it. onPermissionAccess checks it for null
        // because that callback may come before this line.
        mPresenter = createPresenter();

        // createPresenter and getListTitle are overridable, so a subclass sets both the data
        // source and the title without touching onCreate.
        configureToolbar(getListTitle());
        mAdapter = new ToAcceptTasksAdapter(mTasks);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(new ToAcceptTasksAdapter.ToAcceptTasksAdapterListener() {
            @Override
            public void onClick(Task task) {
                lookForTaskDetail(task);
            }

            @Override
            public void onHandle(Task task) {
                mPresenter.handleTask(task, false);
            }
        });
        // Shows the loading footer until the first onGetTasks or onGetTasksFailure turns it off.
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
        // First load. Later loads come from pull-to-refresh, load-more and a granted location
        // permission.
        mPresenter.reloadTasks();
    }

    /** The list's own tasks; another list of this form (OvertimeTasksActivity) gives its own. */
    protected IStatusTasksPresenter createPresenter() {
        // A missing "Status" extra passes null to the presenter.
        return new StatusTasksPresenter(this, this, getIntent().getStringExtra("Status"));
    }

    protected String getListTitle() {
        return getIntent().getStringExtra("Title");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    private void lookForTaskDetail(Task task) {
        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or any other request does nothing. mAssigningTask is set only in
        // onGoToSelectHandlerActivity.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_HANDLER && mAssigningTask != null) {
            showHUD("正在提交...");
            mPresenter.assignTask(mAssigningTask, UserPickerActivity.getSelectedUsers(data));
        }
        // super runs for every result, including this screen's own.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // IStatusTaskView

    @Override
    public void onGetTasks(final List<Task> tasks, final int currentPage, final boolean isLoadAll) {
        // The list and adapter change only on the UI thread, whatever thread the presenter calls
        // from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces rather than appends, so the presenter must pass every row to show, not
                // just the newest page.
                mTasks.clear();
                mTasks.addAll(tasks);
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // Kept only so a later failure can complete the refresh layout with the same
                // state.
                mIsLoadAll = isLoadAll;
                mRefreshLayout.complete(currentPage, isLoadAll);
            }
        });
    }

    @Override
    public void onGetTasksFailure(int errorCode, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // On failure the layout completes as page 1, with the load-all state of the last
                // success, which is false before any success.
                mRefreshLayout.complete(1, mIsLoadAll);
                showToast(message, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onGoToSelectHandlerActivity(Task task) {
        // Remembered for onActivityResult, which assigns this task to the users picked.
        mAssigningTask = task;
        startActivityForResult(new UserPickerActivity.IntentBuilder(this).build(), REQUEST_CODE_SELECT_HANDLER);
    }

    @Override
    public void onGoToCompleteNodeActivity(Task task) {
        // Node type 4 is handled by the goods outbound screen
        Intent intent = new Intent(this, task.getCurrentNode().getType() == TaskHandleNode.HANDLE_NODE_TYPE_OUTBOUND ?
                GoodsOutboundActivity.class : CompleteNodeActivity.class);
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
    }

    @Override
    public void onShowHandleAlert(final Task task) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A dialog needs a live window, so a callback arriving after destroy is dropped.
                if (isDestroyed()) {
                    return;
                }
                // Status "5" gets its own question. Any other status asks about the current node
                // by name.
                String message = "5".equals(task.getStatus()) ? "确定取消挂起？"
                        : "确定" + task.getCurrentNodeName() + "?";
                new AlertDialog.Builder(getContext())
                        .setTitle("提示")
                        .setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Same call as the row button, but with true to mark the step as
                                // confirmed. The button passes false.
                                mPresenter.handleTask(task, true);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        });
    }

    @Override
    public void onAcceptTaskSuccess(Task task) {
        showToast("已接单", Toast.LENGTH_SHORT);
        lookForTaskDetail(task);
    }

    @Override
    public void onAcceptTaskFailure(int errorCode, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onHandleTaskSuccess() {
        showToast("操作成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onHandleTaskFailure(int errorCode, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAssignTaskSuccess() {
        showToast("指派成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onAssignTaskFailure(int errorCode, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onPermissionAccess() {
        // A newly granted location permission reloads the list.
        super.onPermissionAccess();
        if (mPresenter != null) {
            mPresenter.reloadTasks();
        }
    }
}
