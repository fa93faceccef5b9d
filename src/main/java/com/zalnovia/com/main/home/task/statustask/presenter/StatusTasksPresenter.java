/*
 * Holds the task list for one status and drives its loading and the actions taken on tasks. The
 * constructor registers a StatusTasksReceiver with LocalBroadcastManager, so task broadcasts
 * trigger refreshTasks until detachView unregisters it. List loads go through requestTasks, which
 * merges each returned page into mTasks and reports the whole list to the view. handleTask picks,
 * by the task's status, between handler selection, accepting, handling, completing a node or
 * fetching details first. The accept, handle, complete and assign success callbacks reload or
 * refresh the list before notifying the view.
 */
package com.zalnovia.com.main.home.task.statustask.presenter;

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
import com.zalnovia.com.main.home.task.statustask.model.GetTasksByStatusService;
import com.zalnovia.com.main.home.task.statustask.model.IGetTasksByStatus;
import com.zalnovia.com.main.home.task.statustask.receiver.StatusTasksReceiver;
import com.zalnovia.com.main.home.task.statustask.view.IStatusTaskView;

import java.util.ArrayList;
import java.util.List;

public class StatusTasksPresenter implements IStatusTasksPresenter {
    private Context mContext;
    private IStatusTaskView mView;
    private String mStatus;
    private StatusTasksReceiver mReceiver;

    /**
     * Page size for every request except refreshTasks, which may widen it to keep all loaded rows.
     */
    private final int REQUEST_NUMBER = 10;
    private IGetTasksByStatus mGetTasksByStatusService;
    private IHandleTask mHandleTaskService;
    private ICompleteNode mCompleteNodeService;
    private IGetTaskDetail mGetTaskDetailService;
    /**
     * Rows accumulated across pages; this same list instance is passed to the view on every load.
     */
    private List<Task> mTasks;
    /**
     * Shared by accept and handle calls. Each outcome reloads only the first page, so rows loaded
     * beyond the first ten are dropped from mTasks.
     */
    private IHandleTask.Callback mHandleCallback = new IHandleTask.Callback() {
        @Override
        public void onAcceptTaskSuccess(Task task) {
            reloadTasks();
            mView.onAcceptTaskSuccess(task);
        }

        @Override
        public void onAcceptTaskFailure(Task task, int errorCode, String message) {
            reloadTasks();
            mView.onAcceptTaskFailure(errorCode, message);
        }

        @Override
        public void onHandleTaskSuccess(Task task, int code) {
            reloadTasks();
            mView.onHandleTaskSuccess();
        }

        @Override
        public void onHandleTaskFailure(Task task, int code, int errorCode, String message) {
            reloadTasks();
            mView.onHandleTaskFailure(errorCode, message);
        }
    };
    private IGetTaskDetail.Callback mDetailCallback = new IGetTaskDetail.Callback() {
        @Override
        public void onGetTaskDetail(Task task) {
            // Nodes with at least one field go to the complete-node activity; nodes with none get
            // the handle alert instead.
            if (task.getCurrentNode().getFields().size() > 0) {
                mView.onGoToCompleteNodeActivity(task);
            } else {
                mView.onShowHandleAlert(task);
            }
        }

        @Override
        public void onGetTaskDetailFailure(int errorCode, String message) {
            mView.onHandleTaskFailure(errorCode, message);
        }
    };
    private ICompleteNode.Callback mCompleteNodeCallback = new ICompleteNode.Callback() {
        @Override
        public void onCompleteTaskNodeSuccess() {
            // Unlike the handle callbacks, this refreshes, so it keeps as many rows as are
            // currently loaded.
            refreshTasks();
            mView.onHandleTaskSuccess();
        }

        @Override
        public void onCompleteTaskNodeFailure(int errorCode, String message) {
            refreshTasks();
            mView.onHandleTaskFailure(errorCode, message);
        }
    };

    public StatusTasksPresenter(Context context, IStatusTaskView view, String status) {
        mContext = context;
        mView = view;
        mStatus = status;
        mGetTasksByStatusService = new GetTasksByStatusService();
        mGetTaskDetailService = new GetTaskDetailService();
        mHandleTaskService = new HandleTaskService();
        mCompleteNodeService = new CompleteNodeService();
        mTasks = new ArrayList<>();
        // Registering here means the receiver stays live until detachView is called.
        registerReceiver();
    }

    @Override
    public void detachView() {
        unregisterReceiver();
    }

    /**
     * 注册 广播接收器
     */
    private void registerReceiver() {
        mReceiver = new StatusTasksReceiver(this);
        IntentFilter filter = new IntentFilter();
        // These action strings must match the ones checked in StatusTasksReceiver.onReceive; an
        // action added here but not there is ignored.
        filter.addAction("RECEIVE_NEW_TO_DO_TASK_BROADCAST");
        filter.addAction("ACCEPT_TASK_BROADCAST");
        filter.addAction("HANDLE_TASK_BROADCAST");
        filter.addAction("SUSPEND_TASK_BROADCAST");
        filter.addAction("UPDATE_TASK_TIME_BROADCAST");
        filter.addAction("GET_USER_LOCATION_BROADCAST");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, filter);
    }

    /**
     * 注销 广播接收器
     */
    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
    }

    /**
     * 刷新任务列表
     */
    @Override
    public void refreshTasks() {
        // Example: with 25 rows loaded, page 1 is requested with 25 rows, so the list keeps its
        // length; with 7 rows loaded, 10 are requested.
        int numberPerPage = REQUEST_NUMBER;
        if (mTasks.size() > numberPerPage) {
            numberPerPage = mTasks.size();
        }
        requestTasks(1, numberPerPage);
    }

    /**
     * 重新加载任务列表
     */
    @Override
    public void reloadTasks() {
        requestTasks(1, REQUEST_NUMBER);
    }

    /**
     * 加载更多任务
     */
    @Override
    public void loadMoreTasks() {
        // With 20 rows loaded, 20/10+1 = 3; with 25 rows, 25/10+1 = 3, so a partial page is
        // requested again and its rows are replaced when it arrives.
        int nextPage = mTasks.size() / REQUEST_NUMBER + 1;
        requestTasks(nextPage, REQUEST_NUMBER);
    }

    /**
     * 请求 任务列表数据
     */
    private void requestTasks(int page, int numberPerPage) {
        // numberPerPage is captured from this call, so the merge below uses the same page size the
        // request used; the page passed back is the requested one.
        mGetTasksByStatusService.requestTasks(mStatus, page, numberPerPage, new IGetTasksByStatus.Callback() {
            @Override
            public void onGetTasks(List<Task> taskList, int page, int count) {
                // Page 1 replaces the list; any later page replaces the rows from its start onwards.
                if (page == 1) {
                    mTasks.clear();
                } else if (mTasks.size() > (page - 1) * numberPerPage) {
                    mTasks.subList((page - 1) * numberPerPage, mTasks.size()).clear();
                }
                mTasks.addAll(taskList);
                // isLoadAll is true when the accumulated rows equal the server total, for example
                // 25 rows against a count of 25.
                mView.onGetTasks(mTasks, page, mTasks.size() == count);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                mView.onGetTasksFailure(errorCode, message);
            }
        });
    }

    /**
     * 处理 任务
     *
     * @param task          任务信息
     */
    @Override
    public void handleTask(Task task, boolean canJustHandle) {
        // canJustHandle skips the confirming step. For status "5" it calls handleTask directly
        // instead of showing the alert. For other statuses it completes the node directly instead
        // of fetching details to choose between the node form and the alert. It has no effect for
        // statuses "2" and "3".
        if (task.getStatus().equals("2")) {
            mView.onGoToSelectHandlerActivity(task);
        } else {
            if (task.getStatus().equals("3")) {
                mHandleTaskService.acceptTask(task, mHandleCallback);
            } else if (task.getStatus().equals("5")) {
                if (canJustHandle) {
                    mHandleTaskService.handleTask(task, 2, mHandleCallback);
                } else {
                    mView.onShowHandleAlert(task);
                }
            } else {
                if (canJustHandle) {
                    mCompleteNodeService.completeTaskNode(task, mCompleteNodeCallback);
                } else {
                    mGetTaskDetailService.requestTaskDetail(task.getTaskId(), mDetailCallback);
                }
            }
        }
    }

    /**
     * 指派 任务
     */
    @Override
    public void assignTask(Task task, List<User> handlers) {
        // The handlers are stored on the task before the request, so the task object holds them
        // even if the assignment fails.
        task.setHandlers(handlers);
        mHandleTaskService.assignTask(task, handlers, new IHandleTask.Callback() {
            @Override
            public void onAssignTaskSuccess(Task task) {
                reloadTasks();
                mView.onAssignTaskSuccess();
            }

            @Override
            public void onAssignTaskFailure(Task task, int errorCode, String message) {
                // A failure leaves the list as it is; only a success reloads.
                mView.onAssignTaskFailure(errorCode, message);
            }
        });
    }

}
