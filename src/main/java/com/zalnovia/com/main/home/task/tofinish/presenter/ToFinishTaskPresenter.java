/*
 * Links the to-finish task view to the status overview service. requestStatusList fetches the
 * statuses and pushes them to the view. A local broadcast receiver, registered in the constructor,
 * calls it again whenever a task is added, accepted, grabbed, handled, suspended or unsuspended.
 * detachView unregisters that receiver, so it must be called when the view goes away or refreshes
 * keep coming.
 */
package com.zalnovia.com.main.home.task.tofinish.presenter;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalnovia.com.common.application.SKApplication;
import com.zalnovia.com.main.home.task.tofinish.bean.TaskStatus;
import com.zalnovia.com.main.home.task.tofinish.model.GetTaskStatusNumberService;
import com.zalnovia.com.main.home.task.tofinish.model.IGetTaskStatusNumber;
import com.zalnovia.com.main.home.task.tofinish.receiver.ToFinishTaskReceiver;
import com.zalnovia.com.main.home.task.tofinish.view.IToFinishTaskView;

import java.util.ArrayList;
import java.util.List;

public class ToFinishTaskPresenter implements IToFinishTaskPresenter {

    private Context mContext;
    private IToFinishTaskView mIToFinishTaskView;
    private IGetTaskStatusNumber mGetTaskStatusService;
    /**
     * The list is reused across refreshes: it is cleared and refilled, and the same instance goes
     * to the view each time, so the view sees later updates in that object.
     */
    private List<TaskStatus> mStatusList;
    private ToFinishTaskReceiver mReceiver;

    public ToFinishTaskPresenter(Context context, IToFinishTaskView view) {
        mContext = context;
        mIToFinishTaskView = view;
        mGetTaskStatusService = new GetTaskStatusNumberService();
        mStatusList = new ArrayList<TaskStatus>();
        // Registering here means listening starts as soon as the presenter exists, before any
        // explicit request.
        registerReceiver();
    }

    @Override
    public void detachView() {
        unregisterReceiver();
    }


    // 监听新增待办事项
    public void registerReceiver() {
        mReceiver = new ToFinishTaskReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("RECEIVE_NEW_TO_DO_TASK_BROADCAST"); // 接收新待办事项
        intentFilter.addAction("ACCEPT_TASK_BROADCAST"); // 接受任务
        intentFilter.addAction("GRAB_TASK_BROADCAST"); // 抢接任务
        intentFilter.addAction("HANDLE_TASK_BROADCAST"); // 处理任务
        intentFilter.addAction("SUSPEND_TASK_BROADCAST"); // 挂起任务
        intentFilter.addAction("CANCEL_SUSPEND_TASK_BROADCAST"); // 取消挂起任务
        // Each action added above must also be matched in ToFinishTaskReceiver.onReceive, which
        // checks the action again before it refreshes.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, intentFilter);
    }

    // 移除监听
    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(SKApplication.getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    public void requestStatusList() {
        mGetTaskStatusService.requestStatusList(new IGetTaskStatusNumber.Callback() {
            @Override
            public void onGetStatusList(List<TaskStatus> list) {
                mStatusList.clear();
                mStatusList.addAll(list);
                mIToFinishTaskView.onGetTaskStatusList(mStatusList);
            }

            @Override
            public void onGetStatusListFailure(int resultCode, String resultMsg) {

            }
        });
    }
}
