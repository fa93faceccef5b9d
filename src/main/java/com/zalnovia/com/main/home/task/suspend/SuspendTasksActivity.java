/*
 * Shows suspended tasks with pull-to-refresh and load-more, and cancels a task's suspension after
 * a confirmation dialog. onCreate builds the presenter and requests page 1, then gives the adapter
 * and refresh layout the same task list. Presenter callbacks copy the presenter's list into that
 * shared list and refresh the views on the UI thread. Item taps open the detail screen, and the
 * handle action opens the dialog, whose confirm button calls cancelSuspend.
 */
package com.zalnovia.com.main.home.task.suspend;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.zalnovia.com.main.home.task.suspend.presenter.ISuspendTasksPresenter;
import com.zalnovia.com.main.home.task.suspend.presenter.SuspendTasksPresenter;
import com.zalnovia.com.main.home.task.suspend.view.ISuspendTasksView;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SuspendTasksActivity extends CheckLocationPermissionActivity implements ISuspendTasksView {

	@BindView(R.id.refresh_layout)
	RefreshLayout mRefreshLayout;

	/**
	 * This is the same list instance the adapter reads, and onGetTasks fills it by copying the
	 * presenter's list. It must therefore be cleared and refilled in place, never replaced.
	 */
	List<Task> mTasks;

	SuspendTasksAdapter mAdapter;

	ISuspendTasksPresenter mPresenter;

	/**
	 * Adapter callbacks: a tap opens the task detail, and the handle action asks for confirmation
	 * before the suspension is cancelled.
	 */
	private SuspendTasksAdapter.SuspendTaskAdapterListener mListener = new SuspendTasksAdapter.SuspendTaskAdapterListener() {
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
		ButterKnife.bind(this);
		initData();
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the broadcast receiver that the presenter registered in its constructor.
		mPresenter.detachView();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_suspend_task;
	}

	private void initData() {
		mTasks = new ArrayList<>();
		mPresenter = new SuspendTasksPresenter(this, this);
		// The first request starts before initView has created the adapter. The adapter then stays
		// in its loading state until onGetTasks or onGetTasksFailure clears it.
		mPresenter.reloadTasks();
	}

	private void initView() {
		configureToolbar("已挂起");
		mAdapter = new SuspendTasksAdapter(mTasks);
		mAdapter.setFootLayoutId(R.layout.view_load_more);
		mAdapter.setListener(mListener);
		// While loading, the adapter reports a single loading row until the first answer arrives.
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

	// ************************************************************
	//                     ISuspendTasksView
	// ************************************************************

	@Override
	public void onGetTasks(List<Task> tasks, int page, boolean complete) {
		// The contents of the presenter's list are copied, not the list itself, so later changes
		// to it reach the screen only through the next callback.
		mTasks.clear();
		mTasks.addAll(tasks);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAdapter.setLoading(false);
				mAdapter.notifyDataSetChanged();
				mRefreshLayout.complete(page, complete);
			}
		});
	}

	@Override
	public void onGetTasksFailure(int request, String error) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAdapter.setLoading(false);
				mAdapter.notifyDataSetChanged();
				// On failure the layout is told that page 1 is complete, whatever page was
				// requested.
				mRefreshLayout.complete(1, true);
				showToast(error, Toast.LENGTH_SHORT);
			}
		});
	}

	@Override
	public void onCancelSuspendTaskSuccess(Task task) {
		// The presenter has already started refreshTasks before calling this, so the list reloads
		// by itself.
		showToast("取消成功", Toast.LENGTH_SHORT);
	}

	@Override
	public void onCancelSuspendTaskFailure(Task task, int status, String error) {
		showToast(error, Toast.LENGTH_SHORT);
	}

	// ************************************************************
	//                      Navigation
	// ************************************************************

	private void lookForTaskDetail(Task task) {
		Intent intent = new Intent(SuspendTasksActivity.this, TaskDetailActivity.class);
		intent.putExtra("INTENT_KEY_TASK", task);
		startActivity(intent);
	}

	// ************************************************************
	//                        Action
	// ************************************************************

	private void handleTask(Task task) {
		new AlertDialog.Builder(getContext())
				.setTitle("提示")
				.setMessage("确认取消挂起？")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mPresenter.cancelSuspend(task);
					}
				})
				.create()
				.show();
	}

	@Override
	public void onPermissionAccess() {
		super.onPermissionAccess();
		// mPresenter stays null until initData runs in onCreate, so a permission result that
		// arrives before then triggers no request.
		if (mPresenter != null) {
			mPresenter.reloadTasks();
		}
	}
}
