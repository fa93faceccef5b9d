/*
 * Loads the paged to-accept task list and accepts tasks, reporting results to the view. Every
 * fetch goes through requestTasks with the status argument "3". Its callback merges each returned
 * page into the shared mTasks list and hands the whole list and a last-page flag to the view. The
 * constructor registers a local broadcast receiver that calls refreshTasks, so detachView must be
 * called to unregister it. Accepting a task refreshes the list before the view hears the result,
 * on success or failure.
 */
package com.zalnovia.com.main.home.task.toaccept.presenter;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.detail.detail.model.HandleTaskService;
import com.zalnovia.com.main.home.task.detail.detail.model.IHandleTask;
import com.zalnovia.com.main.home.task.statustask.model.GetTasksByStatusService;
import com.zalnovia.com.main.home.task.statustask.model.IGetTasksByStatus;
import com.zalnovia.com.main.home.task.toaccept.receiver.ToAcceptTasksReceiver;
import com.zalnovia.com.main.home.task.toaccept.view.IToAcceptTasksView;

import java.util.ArrayList;
import java.util.List;

public class ToAcceptTasksPresenter implements IToAcceptTasksPresenter {

    /**
     * Page size for reloads and load-more, and the smallest size a refresh asks for.
     */
    private final int REQUEST_NUMBER = 10;

    private Context mContext;
    private IToAcceptTasksView mView;
    private IGetTasksByStatus mGetTasksByStatusService;
    private IHandleTask mHandleTaskService;
    private ToAcceptTasksReceiver mReceiver;
    
    /**
     * All tasks loaded so far across pages; the same list object is passed to the view on every
     * result.
     */
    private List<Task> mTasks;

    public ToAcceptTasksPresenter(Context context, IToAcceptTasksView view) {
        this.mContext = context;
        this.mView = view;
        this.mTasks = new ArrayList<>();
        this.mGetTasksByStatusService = new GetTasksByStatusService();
        this.mHandleTaskService = new HandleTaskService();
        registerReceiver();
    }
    
    @Override
    public void detachView() {
        unregisterReceiver();
    }

    private void registerReceiver() {
        mReceiver = new ToAcceptTasksReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACCEPT_TASK_BROADCAST");
        filter.addAction("UPDATE_TASK_TIME_BROADCAST");
        filter.addAction("GET_USER_LOCATION_BROADCAST");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, filter);
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
    }

    @Override
    public void refreshTasks() {
        // Refetches everything already loaded as one page 1. With 23 tasks loaded it asks for page
        // 1 of size 23, and with 4 loaded it asks for size 10, so the list is rebuilt without
        // losing loaded depth.
        int currentNumber = mTasks.size() > REQUEST_NUMBER ? mTasks.size() : REQUEST_NUMBER;
        requestTasks(1, currentNumber);
    }

    @Override
    public void reloadTasks() {
        requestTasks(1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreTasks() {
        // Next page from what is loaded: 20 tasks give page 3, 23 tasks give floor(2.3)+1 = 3,
        // whose response replaces the partial tail already loaded.
        int page = mTasks.size() / REQUEST_NUMBER + 1;
        requestTasks(page, REQUEST_NUMBER);
    }

    private void requestTasks(final int page, final int pageSize) {
        mGetTasksByStatusService.requestTasks("3", page, pageSize, new IGetTasksByStatus.Callback() {
            @Override
            public void onGetTasks(List<Task> tasks, int page, int total) {
                // The page reported back decides the merge: page 1 replaces the list, and a later
                // page first drops any tasks at or past its start index. Example: with 23 loaded,
                // page 3 of size 10 starts at index 20, so tasks 20 to 22 are removed before the
                // new ones are added.
                if (page == 1) {
                    mTasks.clear();
                } else if (mTasks.size() > (page - 1) * pageSize) {
                    mTasks.subList((page - 1) * pageSize, mTasks.size()).clear();
                }
                mTasks.addAll(tasks);
                // The list counts as complete only when its size equals the server total exactly.
                boolean isLast = (mTasks.size() == total);
                mView.onGetTasks(mTasks, page, isLast);
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.onGetTasksFailure(code, msg);
            }
        });
    }

    @Override
    public void accept(Task task) {
        mHandleTaskService.acceptTask(task, new IHandleTask.Callback() {
            @Override
            public void onAcceptTaskSuccess(Task task) {
                refreshTasks();
                mView.onAccpetTaskSuccess(task);
            }

            @Override
            public void onAcceptTaskFailure(Task task, int code, String msg) {
                // The list is refreshed on failure too, so it follows the server state either way.
                refreshTasks();
                mView.onAccpetTaskFailure(code, msg);
            }

        });
    }

}
