/*
 * Keeps the tasks shown in the all-task list and fills it page by page through IGetTasksByType,
 * handing the merged list to IAllTaskView. The filter fields, whether set at construction or
 * through updateTemplateId and updateSortType, only take effect on the next request, so a caller
 * changes them and then reloads. A local broadcast receiver is registered in the constructor and
 * stays registered until detachView; each matching broadcast triggers refreshTasks.
 */
package com.zalnovia.com.main.home.task.alltask.presenter;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.alltask.model.GetTasksByTypeService;
import com.zalnovia.com.main.home.task.alltask.model.IGetTasksByType;
import com.zalnovia.com.main.home.task.alltask.receiver.AllTaskReceiver;
import com.zalnovia.com.main.home.task.alltask.view.IAllTaskView;

import java.util.ArrayList;
import java.util.List;

public class AllTaskPresenter implements IAllTaskPresenter {

    /**
     * Page size for reloads and load-more; the page number in loadMoreTasks is derived from it.
     */
    private final int REQUEST_NUMBER = 10;

    private Context mContext;
    private IAllTaskView mView;
    private IGetTasksByType mGetTasksByTypeService;
    /**
     * The one list handed to the view on every success, so the view sees it change in place.
     */
    private List<Task> mTasks;
    private AllTaskReceiver mReceiver;

    String mRequestType;
    String mTemplateId;
    int mSortType;

    public AllTaskPresenter(Context context, IAllTaskView view, String requestType, String templateId, int sortType) {
        this.mContext = context;
        this.mView = view;
        this.mRequestType = requestType;
        this.mTemplateId = templateId;
        this.mSortType = sortType;
        this.mGetTasksByTypeService = new GetTasksByTypeService();
        this.mTasks = new ArrayList<>();
        // Registering here means each presenter must later get detachView, or its receiver stays
        // registered with LocalBroadcastManager.
        registerReceiver();
    }

    @Override
    public void detachView() {
        unregisterReceiver();
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        this.mReceiver = new AllTaskReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        // These six actions must match the ones AllTaskReceiver checks; an action added here alone
        // is received but ignored.
        intentFilter.addAction("RECEIVE_NEW_TO_DO_TASK_BROADCAST");
        intentFilter.addAction("ACCEPT_TASK_BROADCAST");
        intentFilter.addAction("HANDLE_TASK_BROADCAST");
        intentFilter.addAction("SUSPEND_TASK_BROADCAST");
        intentFilter.addAction("CANCEL_SUSPEND_TASK_BROADCAST");
        intentFilter.addAction("UPDATE_TASK_TIME_BROADCAST");
        LocalBroadcastManager.getInstance(this.mContext).registerReceiver(this.mReceiver, intentFilter);
    }

    /**
     * 解除注册广播
     */
    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this.mContext).unregisterReceiver(this.mReceiver);
    }

    @Override
    public void updateTemplateId(String templateId) {
        this.mTemplateId = templateId;
    }

    @Override
    public void updateSortType(int sortType) {
        this.mSortType = sortType;
    }

    @Override
    public void refreshTasks() {
        int pageNum = 1;
        // Re-fetches everything held in one page-1 request: with 23 tasks held it asks for page 1
        // of size 23, so the list keeps its length; below 10 it asks for 10.
        int numPerPage = this.mTasks.size() > this.REQUEST_NUMBER ? this.mTasks.size() : this.REQUEST_NUMBER;
        requestTasks(pageNum, numPerPage);
    }

    @Override
    public void reloadTasks() {
        // Unlike refreshTasks, this drops back to a single page of 10 once the reply replaces the
        // list.
        requestTasks(1, this.REQUEST_NUMBER);
    }

    @Override
    public void loadMoreTasks() {
        // Next page from what is held: 20 tasks gives 2+1 = 3; 23 gives 2+1 = 3, so a short
        // last page is requested again and replaces what is held of it.
        int pageNum = this.mTasks.size() / this.REQUEST_NUMBER + 1;
        requestTasks(pageNum, this.REQUEST_NUMBER);
    }

    private void requestTasks(final int pageNum, int numPerPage) {
        mGetTasksByTypeService.requestTasks(this.mRequestType, this.mTemplateId, this.mSortType, pageNum, numPerPage, new IGetTasksByType.Callback() {
            @Override
            public void onGetTasks(List<Task> tasks, int page, int total) {
                // Page 1 replaces the list; any other page replaces what is held of it, then
                // appends, so overlapping responses can duplicate tasks.
                if (page == 1) {
                    mTasks.clear();
                } else if (mTasks.size() > (page - 1) * numPerPage) {
                    mTasks.subList((page - 1) * numPerPage, mTasks.size()).clear();
                }
                mTasks.addAll(tasks);
                // With total 25 and 20 held after page 2, reachEnd is false; after page 3 adds 5
                // it is true.
                boolean reachEnd = mTasks.size() >= total;
                mView.onGetTasks(mTasks, page, reachEnd);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                mView.onGetTasksFailure(errorCode, message);
            }
        });
    }
}
