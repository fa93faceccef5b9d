/*
 * Loads the unassigned task pool for a view, keeps the latest result in one shared list, and grabs
 * or assigns single tasks. Every load goes through requestTasks, which records the request and
 * sort type. reloadTasks can then repeat the last query, and it is called after grabs and after
 * successful assigns. The distance sort runs on the client after each load and whenever a new
 * location arrives. A local broadcast receiver is registered in the constructor and stays
 * registered until detachView is called.
 */
package com.zalnovia.com.main.home.task.taskpool.presenter;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.map.geolocation.TencentLocationUtils;
import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.task.detail.detail.model.HandleTaskService;
import com.zalnovia.com.main.home.task.detail.detail.model.IHandleTask;
import com.zalnovia.com.main.home.task.taskpool.model.GetUnassignedTasksService;
import com.zalnovia.com.main.home.task.taskpool.model.IGetUnassignedTasks;
import com.zalnovia.com.main.home.task.taskpool.receiver.TaskPoolReceiver;
import com.zalnovia.com.main.home.task.taskpool.view.ITaskPoolView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TaskPoolPresenter implements ITaskPoolPresenter {

    public static final int SORT_TYPE_DISTANCE = -1;
    public static final int SORT_TYPE_TIME = 1;

    public static final int REQUEST_TYPE_ALL = 0;
    public static final int REQUEST_TYPE_BEFORE = 1;
    public static final int REQUEST_TYPE_TODAY = 2;
    public static final int REQUEST_TYPE_AFTER = 3;

    private Context mContext;
    private ITaskPoolView mView;

    private int mRequestType;
    private int mSortType;
    private IGetUnassignedTasks mGetUnassignedTaskService;
    private IHandleTask mHandleTaskService;
    /**
     * The list is refilled in place and never reassigned, so the view and sortTasks always hand
     * out this same object. It is also the lock for clearing, refilling and sorting.
     */
    private List<Task> mTasks;

    private TaskPoolReceiver mReceiver;

    public TaskPoolPresenter(Context context, ITaskPoolView view, int requestType, int sortType) {
        this.mContext = context;
        this.mView = view;
        this.mRequestType = requestType;
        this.mSortType = sortType;
        mGetUnassignedTaskService = new GetUnassignedTasksService();
        mHandleTaskService = new HandleTaskService();
        mTasks = new ArrayList<>();

        // Registering here rather than on attach means each presenter must be paired with a
        // detachView call to unregister.
        registerReceiver();
    }

    @Override
    public void detachView() {
        unregisterReceiver();
    }

    /**
     * 注册广播接收器
     */
    private void registerReceiver() {
        mReceiver = new TaskPoolReceiver(this, mView);
        IntentFilter filter = new IntentFilter();
        filter.addAction("RECEIVE_NEW_GRAB_TASK_BROADCAST");
        filter.addAction("RECEIVE_NEW_TO_DO_TASK_BROADCAST");
        filter.addAction("GRAB_TASK_BROADCAST");
        filter.addAction("GET_USER_LOCATION_BROADCAST");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, filter);
    }

    /**
     * 反注册广播接收器
     */
    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
    }

    @Override
    public void reloadTasks() {
        requestTasks(mRequestType);
    }

    @Override
    public void requestTasks(int requestType) {
        requestTasks(requestType, mSortType);
    }

    @Override
    public void requestTasks(int requestType, int sortType) {
        // Both types are stored before the request is sent, so reloadTasks repeats this query and
        // the response handler sees the current sort type.
        mRequestType = requestType;
        mSortType = sortType;

        String sortOrder = null;
        // Any non-negative sort asks the server for descending order. The distance sort leaves the
        // order null, so no sort parameters are sent.
        if (sortType >= 0) {
            sortOrder = "descending";
        }
        // The request always uses page 1 with a limit of 1000, and that single response is treated
        // as the whole pool.
        mGetUnassignedTaskService.requestUnassignedTasks(
                requestType, sortType, sortOrder, 1, 1000,
                new IGetUnassignedTasks.Callback() {
            @Override
            public void onGetTasks(List<Task> tasks, int[] statistics) {
                synchronized (mTasks) {
                    mTasks.clear();
                    mTasks.addAll(tasks);
                }

                // The field is read when the response arrives, not the argument. So a sortTasks
                // call made while the request is pending decides whether the list is sorted by
                // distance.
                if (mSortType == SORT_TYPE_DISTANCE) {
                    sortTasksByDistance();
                }

                mView.onGetTasks(mTasks, statistics);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                mView.onGetTasksFailure(errCode, errMsg);
            }
        });
    }

    @Override
    public List<Task> sortTasks(int sortType) {
        // Only the distance sort reorders here. For any other type the list keeps its order from
        // the last load and is returned unchanged.
        mSortType = sortType;
        if (sortType == SORT_TYPE_DISTANCE) {
            // 按距离排序
            sortTasksByDistance();
        }

        return mTasks;
    }

    private void sortTasksByDistance() {
        synchronized (mTasks) {
            // Tasks with a location come first, in ascending distance. Tasks without one follow,
            // and because Collections.sort is stable they keep their loaded order. For example,
            // distances 800, none, 200 sort to 200, 800, none.
            Collections.sort(mTasks, new Comparator<Task>() {
                @Override
                public int compare(Task t1, Task t2) {
                    boolean hasLocation1 = t1.getContact() != null && t1.getContact().isHasLocation();
                    boolean hasLocation2 = t2.getContact() != null && t2.getContact().isHasLocation();

                    if (hasLocation1 && hasLocation2) {
                        return Double.valueOf(t1.getContact().getDistance())
                                .compareTo(Double.valueOf(t2.getContact().getDistance()));
                    } else if (hasLocation1) {
                        return -1;
                    } else if (hasLocation2) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }
    }

    @Override
    public void grabTask(final Task task) {
        // An out-of-range task stops here and no request is sent, because isValid has already
        // reported the failure to the view.
        if (!isValid(task)) {
            return;
        }

        // On success the view is told before the list reloads, and on failure the list reloads
        // first. Either way the pool is fetched again from the server.
        mHandleTaskService.grabTask(task, new IHandleTask.Callback() {
            @Override
            public void onGrabTaskSuccess(Task task) {
                mView.onGrabTaskSuccess(task);
                reloadTasks();
            }

            @Override
            public void onGrabTaskFailure(Task task, int errCode, String errMsg) {
                reloadTasks();
                mView.onGrabTaskFailure(errCode, errMsg);
            }
        });
    }

    private boolean isValid(Task task) {
        // Tasks without a location are never blocked by distance. Neither are users whose stored
        // location or role is null.
        if (task.getContact() == null || !task.getContact().isHasLocation()) {
            return true;
        }

        LoginUser loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser();
        Role role = loginUser.getUser().getRole();
        boolean isValid = true;
        if (loginUser.getLocation() != null && role != null) {
            int distanceType = role.getDistanceType();

            double distance = TencentLocationUtils.distanceBetween(
                    loginUser.getLocation().getLatitude(),
                    loginUser.getLocation().getLongitude(),
                    task.getContact().getLatitude(),
                    task.getContact().getLongitude()
            );

            // Type 0 allows any distance, and types 1 to 7 cap it at 500, 1000, 2000, 3000, 4000,
            // 5000 and 10000. For example, type 3 with a distance of 1500 passes. With 2500 it
            // falls to the last branch, which reports code 0 to the view and returns false. Any
            // other type value also fails.
            if (distanceType == 0) {
                isValid = true;
            } else if (distanceType == 1 && distance <= 500) {
                isValid = true;
            } else if (distanceType == 2 && distance <= 1000) {
                isValid = true;
            } else if (distanceType == 3 && distance <= 2000) {
                isValid = true;
            } else if (distanceType == 4 && distance <= 3000) {
                isValid = true;
            } else if (distanceType == 5 && distance <= 4000) {
                isValid = true;
            } else if (distanceType == 6 && distance <= 5000) {
                isValid = true;
            } else if (distanceType == 7 && distance <= 10000) {
                isValid = true;
            } else {
                isValid = false;
                mView.onGrabTaskFailure(0, "已超出您的接单距离");
            }
        }
        return isValid;
    }

    @Override
    public void assignTask(Task task, List<User> users) {
        // Handlers are set on the task before the request is sent, and they stay set even if the
        // assignment fails.
        task.setHandlers(users);

        mHandleTaskService.assignTask(task, users, new IHandleTask.Callback() {
            @Override
            public void onAssignTaskSuccess(Task task) {
                reloadTasks();
                mView.onAssignTaskSuccess(task);
            }

            @Override
            public void onAssignTaskFailure(Task task, int errCode, String errMsg) {
                mView.onAssignTaskFailure(task, errCode, errMsg);
            }
        });
    }

    @Override
    public void onSelectLocation(Location location) {
        // Does nothing when no tasks are loaded. Otherwise it recomputes each task's distance from
        // the new location, re-sorts if the distance sort is active, and pushes the same list to
        // the view.
        if (mTasks != null && mTasks.size() > 0) {
            for (Task task : mTasks) {
                task.calculateDistance(location);
            }

            if (mSortType == SORT_TYPE_DISTANCE) {
                sortTasksByDistance();
            }

            mView.onGetTasks(mTasks);
        }
    }
}
