/*
 * Holds the loaded task list and drives paging, task actions and reloads for the view. The three
 * loading methods compute a page and a limit, and each one goes through requestTasks, whose
 * callback merges the result into mTasks and reports it with an all-loaded flag. handleTask routes
 * a task by its status to a service or back to the view, and the shared service callbacks reload
 * the list after each outcome. A local broadcast receiver, registered in the constructor and
 * removed in detachView, refreshes the list on task events.
 */
package com.zalnovia.com.main.home.task.overtime.presenter;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.home.task.detail.complete.model.CompleteNodeService;
import com.zalnovia.com.main.home.task.detail.complete.model.ICompleteNode;
import com.zalnovia.com.main.home.task.detail.detail.model.GetTaskDetailService;
import com.zalnovia.com.main.home.task.detail.detail.model.HandleTaskService;
import com.zalnovia.com.main.home.task.detail.detail.model.IGetTaskDetail;
import com.zalnovia.com.main.home.task.detail.detail.model.IHandleTask;
import com.zalnovia.com.main.home.task.overtime.model.GetOvertimeTasksService;
import com.zalnovia.com.main.home.task.overtime.model.IGetOvertimeTasks;
import com.zalnovia.com.main.home.task.overtime.receiver.OvertimeTasksReceiver;
import com.zalnovia.com.main.home.task.overtime.view.IOvertimeTasksView;

import java.util.ArrayList;
import java.util.List;

public class OvertimeTasksPresenter implements IOvertimeTasksPresenter {

    /**
     * Page size; it is both the default limit and the divisor that maps the loaded count to a page
     * number.
     */
    private final int REQUEST_NUMBER = 10;

    private IOvertimeTasksView mView;
    private Context mContext;

    private OvertimeTasksReceiver mReceiver;

    /**
     * The view receives this same list instance on every load, so later clear and addAll calls
     * change what the view holds.
     */
    private List<Task> mTasks;

    private IGetOvertimeTasks mOvertimeTasksService;
    private IGetTaskDetail mGetTaskDetailService;
    private IHandleTask mHandleTaskService;
    private ICompleteNode mCompleteNodeService;

    public OvertimeTasksPresenter(Context context, IOvertimeTasksView view) {
        mContext = context;
        mView = view;
        mTasks = new ArrayList<>();
        mOvertimeTasksService = new GetOvertimeTasksService();
        mGetTaskDetailService = new GetTaskDetailService();
        mHandleTaskService = new HandleTaskService();
        mCompleteNodeService = new CompleteNodeService();
        // The receiver stays registered from construction until detachView calls
        // unregisterReceiver.
        registerReceiver();
    }

    @Override
    public void detachView() {
        unregisterReceiver();
    }

    private void registerReceiver() {
        mReceiver = new OvertimeTasksReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACCEPT_TASK_BROADCAST");
        filter.addAction("GRAB_TASK_BROADCAST");
        filter.addAction("HANDLE_TASK_BROADCAST");
        filter.addAction("SUSPEND_TASK_BROADCAST");
        filter.addAction("UPDATE_TASK_TIME_BROADCAST");
        filter.addAction("GET_USER_LOCATION_BROADCAST");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, filter);
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
    }

    @Override
    public void refreshTasks() {
        int page = 1;
        // Refresh keeps everything already shown in one request: with 23 loaded it asks page 1
        // with limit 23; with 4 loaded, limit 10.
        int limit = mTasks.size() > REQUEST_NUMBER ? mTasks.size() : REQUEST_NUMBER;
        requestTasks(page, limit);
    }

    @Override
    public void reloadTasks() {
        int page = 1;
        // Reload asks only the first 10, so after the merge the list shrinks back to one page.
        int limit = REQUEST_NUMBER;
        requestTasks(page, limit);
    }

    @Override
    public void loadMoreTasks() {
        // Next page from the loaded count: 20 loaded gives 2+1 = 3; 23 loaded gives
        // 2+1 = 3, so a partially loaded page is fetched again in full.
        int page = mTasks.size() / REQUEST_NUMBER + 1;
        int limit = REQUEST_NUMBER;
        requestTasks(page, limit);
    }

    private void requestTasks(final int page, final int limit) {
        mOvertimeTasksService.requestTasks(page, limit, new IGetOvertimeTasks.Callback() {
            @Override
            public void onGetTasks(List<Task> tasks, int page, int count) {
                // A page-1 result replaces the list, which is how refresh and reload discard stale
                // entries; later pages replace any partially loaded part of that page, then append.
                if (page == 1) {
                    mTasks.clear();
                } else if (mTasks.size() > (page - 1) * limit) {
                    mTasks.subList((page - 1) * limit, mTasks.size()).clear();
                }
                mTasks.addAll(tasks);

                // All-loaded means the local size equals the server total, e.g. 23 items after
                // page 3 when count is 23.
                mView.onGetTasks(mTasks, page, mTasks.size() == count);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // On failure mTasks is left as it was.
                mView.onGetTasksFailure(statusCode, errorMsg);
            }
        });
    }

    @Override
    public void handleTask(final Task task, boolean isConfirmed) {
        // Status "2": handlers must be chosen first
        if (task.getStatus().equals("2")) {
            mView.onGoToSelectHandlerActivity(task);

        // Status "3": the task is waiting to be accepted
        } else if (task.getStatus().equals("3")) {
            mHandleTaskService.acceptTask(task, mHandleCallback);

        // Status "5": the task is handled directly after confirmation
        } else if (task.getStatus().equals("5")) {
            if (isConfirmed) {
                mHandleTaskService.handleTask(task, 2, mHandleCallback);
            } else {
                mView.onShowHandleAlert(task);
            }

        } else {
            if (isConfirmed) {
                // Unconfirmed tasks fetch their detail first; mDetailCallback then picks the
                // completion screen or the alert.
                mCompleteNodeService.completeTaskNode(task, mCompleteNodeCallback);
            } else {
                mGetTaskDetailService.requestTaskDetail(task.getTaskId(), mDetailCallback);
            }
        }
    }

    @Override
    public void assignTask(final Task task, List<User> handlers) {
        // Handlers are set on the local task before the request, so it keeps them even if
        // assignment fails.
        task.setHandlers(handlers);
        mHandleTaskService.assignTask(task, handlers, new IHandleTask.Callback() {

            @Override
            public void onAssignTaskSuccess(Task task) {
                // The list reload starts before the view is told of success.
                reloadTasks();
                mView.onAssignTaskSuccess();
            }

            @Override
            public void onAssignTaskFailure(Task task, int errorCode, String errorMsg) {
                mView.onAssignTaskFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * Shared by the accept and handle paths; both success and failure reload the first page so the
     * list matches the server.
     */
    private IHandleTask.Callback mHandleCallback = new IHandleTask.Callback() {

        @Override
        public void onAcceptTaskSuccess(Task task) {
            reloadTasks();
            mView.onAcceptTaskSuccess(task);
        }

        @Override
        public void onAcceptTaskFailure(Task task, int errorCode, String errorMsg) {
            reloadTasks();
            mView.onAcceptTaskFailure(errorCode, errorMsg);
        }

        @Override
        public void onHandleTaskSuccess(Task task, int handleType) {
            reloadTasks();
            mView.onHandleTaskSuccess();
        }

        @Override
        public void onHandleTaskFailure(Task task, int handleType, int errorCode, String errorMsg) {
            reloadTasks();
            mView.onHandleTaskFailure(errorCode, errorMsg);
        }
    };

    private IGetTaskDetail.Callback mDetailCallback = new IGetTaskDetail.Callback() {

        @Override
        public void onGetTaskDetail(Task task) {
            // A current node with input fields opens the completion screen; one without fields
            // shows the handle alert instead.
            if (task.getCurrentNode().getFields().size() > 0) {
                mView.onGoToCompleteNodeActivity(task);
            } else {
                mView.onShowHandleAlert(task);
            }
        }

        @Override
        public void onGetTaskDetailFailure(int errorCode, String errorMsg) {
            // A detail failure is reported to the view as a handle failure.
            mView.onHandleTaskFailure(errorCode, errorMsg);
        }
    };

    private ICompleteNode.Callback mCompleteNodeCallback = new ICompleteNode.Callback() {

        @Override
        public void onCompleteTaskNodeSuccess() {
            // Success uses refreshTasks to keep the loaded count, while failures in this class
            // fall back to reloadTasks.
            refreshTasks();
            mView.onHandleTaskSuccess();
        }

        @Override
        public void onCompleteTaskNodeFailure(int errorCode, String errorMsg) {
            reloadTasks();
            mView.onHandleTaskFailure(errorCode, errorMsg);
        }
    };

}
