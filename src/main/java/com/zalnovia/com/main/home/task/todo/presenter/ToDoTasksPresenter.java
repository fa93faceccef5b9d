package com.zalnovia.com.main.home.task.todo.presenter;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.task.detail.complete.model.CompleteNodeService;
import com.zalnovia.com.main.home.task.detail.complete.model.ICompleteNode;
import com.zalnovia.com.main.home.task.detail.detail.model.GetTaskDetailService;
import com.zalnovia.com.main.home.task.detail.detail.model.HandleTaskService;
import com.zalnovia.com.main.home.task.detail.detail.model.IGetTaskDetail;
import com.zalnovia.com.main.home.task.detail.detail.model.IHandleTask;
import com.zalnovia.com.main.home.task.todo.model.GetToDoTasksService;
import com.zalnovia.com.main.home.task.todo.model.IGetToDoTasks;
import com.zalnovia.com.main.home.task.todo.receiver.ToDoTasksReceiver;
import com.zalnovia.com.main.home.task.todo.view.IToDoTasksView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ToDoTasksPresenter implements IToDoTasksPresenter {
    public static final int TO_DO_TASKS_TYPE_ALL        = 0;
    public static final int TO_DO_TASKS_TYPE_BEFORE     = 1;
    public static final int TO_DO_TASKS_TYPE_TODAY      = 2;
    public static final int TO_DO_TASKS_TYPE_AFTER      = 3;

    /**
     * The distance sort is negative, so no sort fields reach the server and the ordering is done
     * locally. The time sort is non-negative and is sent to the server with a descending order.
     */
    public static final int SORT_TYPE_DISTANCE          = -1;
    public static final int SORT_TYPE_TIME              = 1;

    /**
     * Page size for the single page-1 request, so at most 500 tasks are asked for at a time.
     */
    private final int REQUEST_NUMBER = 500;

    private Context mContext;
    private IToDoTasksView mView;
    private IGetToDoTasks mGetToDoTasksService;
    private IGetTaskDetail mGetTaskDetailService;
    private IHandleTask mHandleTaskService;
    private ICompleteNode mCompleteNodeService;
    private List<Task> mTasks;
    private ToDoTasksReceiver mReceiver;
    private int mRequestType;
    private int mSortType;
    /**
     * Counts from the latest successful fetch, reused when a location update re-pushes the list.
     * They stay null until the first fetch succeeds.
     */
    private int[] mTotalNumbers;

    public ToDoTasksPresenter(Context context, IToDoTasksView view, int requestType, int sortType) {
        mContext = context;
        mView = view;
        mRequestType = requestType;
        mSortType = sortType;
        mTasks = new ArrayList<>();

        mGetToDoTasksService = new GetToDoTasksService();
        mGetTaskDetailService = new GetTaskDetailService();
        mHandleTaskService = new HandleTaskService();
        mCompleteNodeService = new CompleteNodeService();

        // Broadcasts can trigger reloads as soon as the presenter exists. detachView must be
        // called, or broadcasts keep reaching this presenter after its screen is gone.
        registerReceiver();
    }

    @Override
    public void detachView() {
        unregisterReceiver();
    }

    private void registerReceiver() {
        mReceiver = new ToDoTasksReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACCEPT_TASK_BROADCAST");
        filter.addAction("HANDLE_TASK_BROADCAST");
        filter.addAction("SUSPEND_TASK_BROADCAST");
        filter.addAction("UPDATE_TASK_TIME_BROADCAST");
        filter.addAction("RECEIVE_NEW_TO_DO_TASK_BROADCAST");
        filter.addAction("GET_USER_LOCATION_BROADCAST");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, filter);
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
    }

    @Override
    public void reloadTasks() {
        // Repeats the last query with the stored type and sort rather than any defaults.
        requestTasks(mRequestType);
    }

    @Override
    public void requestTasks(int type) {
        requestTasks(type, mSortType);
    }

    @Override
    public void requestTasks(int type, int sortType) {
        // Stored before sending so that later reloads repeat this query. The stored sort also
        // decides local ordering when the response arrives.
        mRequestType = type;
        mSortType = sortType;
        String sortOrder = null;
        // Only non-negative sorts get an order string. The service also sends sortType only in
        // that case, so a distance sort of -1 sends neither.
        if (sortType >= 0) {
            sortOrder = "descending";
        }

        mGetToDoTasksService.requestToDoTasks(type, sortType, sortOrder, 1,REQUEST_NUMBER, new IGetToDoTasks.Callback() {
            @Override
            public void onGetTasks(List<Task> tasks, int[] totalNumbers) {
                // The list is cleared and refilled in place, so the same list object handed to the
                // view earlier now shows the new data. The lock is the same one taken while
                // sorting.
                synchronized (mTasks) {
                    mTasks.clear();
                    mTasks.addAll(tasks);
                    mTotalNumbers = totalNumbers;
                }
                // mSortType is read when the response arrives, so a sortTasks call made while the
                // request was pending decides whether distance ordering applies.
                if (mSortType == SORT_TYPE_DISTANCE) {
                    sortTasksByDistance();
                }
                mView.onGetTasks(mTasks, totalNumbers);
            }

            @Override
            public void onFailure(int code, String error) {
                mView.onGetTasksFailure(code, error);
            }
        });
    }

    @Override
    public void onUpdateLocation() {
        LoginUser loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser();
        // Without a known location no distance can be computed, so nothing is recalculated or
        // re-pushed.
        if (loginUser.getLocation() == null) return;

        // mTotalNumbers is set every time mTasks is filled, so a non-empty list means cached
        // totals exist to send again.
        if (mTasks != null && mTasks.size() > 0) {
            for (Task task : mTasks) {
                task.calculateDistance(loginUser.getLocation());
            }
            if (mSortType == SORT_TYPE_DISTANCE) {
                sortTasksByDistance();
            }
            mView.onGetTasks(mTasks, mTotalNumbers);
        }
    }

    @Override
    public List<Task> sortTasks(int orderType) {
        // Only distance ordering is done here. Any other value just records the sort and returns
        // the list in its current order.
        mSortType = orderType;
        if (mSortType == SORT_TYPE_DISTANCE) {
            sortTasksByDistance();
        }
        return mTasks;
    }

    /**
     * Tasks whose contact has a location come first, in ascending distance, and the rest come
     * after. For example, distances 5.0, none, 2.0 become 2.0, 5.0, none. Tasks without a location
     * compare equal, and since Collections.sort is stable they keep their relative order.
     */
    private void sortTasksByDistance() {
        synchronized (mTasks) {
            Collections.sort(mTasks, new Comparator<Task>() {
                @Override
                public int compare(Task t1, Task t2) {
                    boolean t1HasDistance = t1.getContact() != null && t1.getContact().isHasLocation();
                    boolean t2HasDistance = t2.getContact() != null && t2.getContact().isHasLocation();
                    if (t1HasDistance && t2HasDistance) {
                        return ((Double)(t1.getContact().getDistance())).compareTo((Double)(t2.getContact().getDistance()));
                    }
                    if (t1HasDistance) {
                        return -1;
                    }
                    if (t2HasDistance) {
                        return 1;
                    }
                    return 0;
                }
            });
        }
    }

    @Override
    public void handleTask(Task task, boolean isNodeCompleteType) {
        if (task.getStatus().equals("3")) { // 先接单
            mHandleTaskService.acceptTask(task, mHandleCallback);
        }
        else if (isNodeCompleteType){
            mCompleteNodeService.completeTaskNode(task, mCompleteNodeCallback);
        }
        else {
            mGetTaskDetailService.requestTaskDetail(task.getTaskId(), mDetailCallback);
        }
    }

    private IHandleTask.Callback mHandleCallback = new IHandleTask.Callback() {
        @Override
        public void onAcceptTaskSuccess(Task task) {
            // Reloading on both success and failure refreshes the list with whatever status the
            // server now reports before the view is told the outcome.
            reloadTasks();
            mView.onAcceptTaskSuccess(task);
        }

        @Override
        public void onAcceptTaskFailure(Task task, int errorCode, String error) {
            reloadTasks();
            mView.onAcceptTaskFailure(errorCode, error);
        }
    };

    private IGetTaskDetail.Callback mDetailCallback = new IGetTaskDetail.Callback() {
        @Override
        public void onGetTaskDetail(Task task) {
            // A current node with at least one field leads to the completion screen, and a node
            // with none leads to the handle alert.
            if (task.getCurrentNode().getFields().size() > 0) {
                mView.onGoToCompleteNodeActivity(task);
            }
            else {
                mView.onShowHandleAlert(task);
            }
        }

        @Override
        public void onGetTaskDetailFailure(int errorCode, String error) {

        }
    };

    private ICompleteNode.Callback mCompleteNodeCallback = new ICompleteNode.Callback() {
        @Override
        public void onCompleteTaskNodeSuccess() {
            // Same reload-then-notify order as the accept callbacks, on both outcomes.
            reloadTasks();
            mView.onHandleTaskSuccess();
        }

        @Override
        public void onCompleteTaskNodeFailure(int errorCode, String error) {
            reloadTasks();
            mView.onHandleTaskFailure(errorCode, error);
        }
    };
}
