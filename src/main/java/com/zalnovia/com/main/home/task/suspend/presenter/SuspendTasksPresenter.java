/*
 * Fetches suspended tasks page by page into one accumulated list and hands it to the view. It also
 * cancels a suspension through the task-handling service. Both services report back through
 * callbacks, and the list is rebuilt there from the page that was answered. The constructor
 * registers a local broadcast receiver for three actions, and detachView must be called to remove
 * it.
 */
package com.zalnovia.com.main.home.task.suspend.presenter;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.detail.detail.model.HandleTaskService;
import com.zalnovia.com.main.home.task.detail.detail.model.IHandleTask;
import com.zalnovia.com.main.home.task.statustask.model.GetTasksByStatusService;
import com.zalnovia.com.main.home.task.statustask.model.IGetTasksByStatus;
import com.zalnovia.com.main.home.task.suspend.receiver.SuspendTasksReceiver;
import com.zalnovia.com.main.home.task.suspend.view.ISuspendTasksView;

import java.util.ArrayList;
import java.util.List;

public class SuspendTasksPresenter implements ISuspendTasksPresenter {

	/**
	 * This is the page size for every request except refreshTasks, which may ask for more.
	 */
	private final int REQUEST_NUMBER = 10;
	private Context mContext;
	private ISuspendTasksView mView;
	private IGetTasksByStatus mGetTasksByStatusService;
	private IHandleTask mHandleTaskService;
	private SuspendTasksReceiver mReceiver;
	private List<Task> mTasks;

	public SuspendTasksPresenter(Context context, ISuspendTasksView view) {
		mContext = context;
		mView = view;
		mTasks = new ArrayList<>();
		mGetTasksByStatusService = new GetTasksByStatusService();
		mHandleTaskService = new HandleTaskService();
		registerReceiver();
	}

	@Override
	public void detachView() {
		unregisterReceiver();
	}

	private void registerReceiver() {
		mReceiver = new SuspendTasksReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("CANCEL_SUSPEND_TASK_BROADCAST");
		filter.addAction("UPDATE_TASK_TIME_BROADCAST");
		filter.addAction("GET_USER_LOCATION_BROADCAST");
		LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, filter);
	}

	public void unregisterReceiver() {
		LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
	}

	@Override
	public void refreshTasks() {
		// Re-fetches everything held as a single page: with 23 held it asks for page 1 of 23, and
		// with 4 held it asks for page 1 of 10.
		requestTasks(1, mTasks.size() > REQUEST_NUMBER ? mTasks.size() : REQUEST_NUMBER);
	}

	@Override
	public void reloadTasks() {
		// Unlike refreshTasks, this always asks for 10, so any later pages are dropped when the
		// answer arrives.
		requestTasks(1, REQUEST_NUMBER);
	}

	@Override
	public void loadMoreTasks() {
		// Next page from items already held: 20 items gives 2+1 = 3; 23 items gives 2+1 = 3,
		// whose answer replaces the 3 items of that page already held.
		int page = mTasks.size() / REQUEST_NUMBER + 1;
		requestTasks(page, REQUEST_NUMBER);
	}

	private void requestTasks(final int page, final int pageSize) {
		mGetTasksByStatusService.requestTasks("5", page, pageSize, new IGetTasksByStatus.Callback() {
			@Override
			public void onGetTasks(List<Task> tasks, int currentPage, int totalNumber) {
				// Page 1 replaces the list; later pages replace what is held of them, then append.
				if (currentPage == 1) {
					mTasks.clear();
				} else if (mTasks.size() > (currentPage - 1) * pageSize) {
					mTasks.subList((currentPage - 1) * pageSize, mTasks.size()).clear();
				}
				mTasks.addAll(tasks);
				// The list counts as complete once its size equals the total reported by the
				// server.
				mView.onGetTasks(mTasks, currentPage, mTasks.size() == totalNumber);
			}

			@Override
			public void onFailure(int request, String error) {
				mView.onGetTasksFailure(request, error);
			}
		});
	}

	@Override
	public void cancelSuspend(Task task) {
		mHandleTaskService.handleTask(task, 2, new IHandleTask.Callback() {
			@Override
			public void onHandleTaskSuccess(Task task, int status) {
				// Re-fetches at the held size, so the list reloads without shrinking back to the
				// first page.
				refreshTasks();
				mView.onCancelSuspendTaskSuccess(task);
			}

			@Override
			public void onHandleTaskFailure(Task task, int status, int request, String error) {
				// The request code is passed in the position of the view's status argument.
				mView.onCancelSuspendTaskFailure(task, request, error);
			}
		});
	}
}
