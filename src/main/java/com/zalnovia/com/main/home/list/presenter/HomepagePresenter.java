/*
 * Drives the home screen by building the list of feature modules the logged-in user may see and
 * keeping their badge counts in step with the server's task summary. Construction registers a
 * local broadcast receiver that calls back into requestTaskSummary, refreshUserInfo and
 * loadModules, so a summary and a module load can happen in either order. Cached counts and module
 * references let either order end with the right numbers. detachView must be called to unregister
 * the receiver; until then the registered receiver keeps a reference to this presenter.
 */
package com.zalnovia.com.main.home.list.presenter;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.list.bean.HomepageModule;
import com.zalnovia.com.main.home.list.model.GetTaskSummaryService;
import com.zalnovia.com.main.home.list.model.IGetTasksSummary;
import com.zalnovia.com.main.home.list.receiver.HomepageReceiver;
import com.zalnovia.com.main.home.list.view.IHomepageView;

import java.util.ArrayList;
import java.util.List;

public class HomepagePresenter implements IHomepagePresenter {
    private Context mContext;
    private IHomepageView mView;
    private HomepageReceiver mReceiver;
    private IGetTasksSummary mGetTasksSummaryService;
    /**
     * Last counts from the summary. loadModules seeds new modules with them, so a summary received
     * before the list is built is not lost.
     */
    private int mToDoNumber;
    private int mToAssignNumber;
    private int mReminderNumber;
    /**
     * Modules from a loadModules call that show a badge, kept so a later summary can update their
     * numbers in place. Each stays null until a load grants the matching right.
     */
    private HomepageModule mToDoModule;
    private HomepageModule mTaskPoolModule;
    private HomepageModule mReminderModule;

    /**
     * The receiver is registered at once, so broadcasts may arrive before the view has any
     * modules.
     */
    public HomepagePresenter(Context context, IHomepageView view) {
        mContext = context;
        mView = view;
        mGetTasksSummaryService = new GetTaskSummaryService();
        registerReceiver();
    }

    @Override
    public void detachView() {
        unregisterReceiver();
    }

    private void registerReceiver() {
        mReceiver = new HomepageReceiver(this);
        // Nine actions are listed; HomepageReceiver decides which of them lead to a summary
        // request or a module reload.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("GET_USER_INFO_BROADCAST");
        intentFilter.addAction("RECEIVE_NEW_GRAB_TASK_BROADCAST");
        intentFilter.addAction("RECEIVE_NEW_TO_DO_TASK_BROADCAST");
        intentFilter.addAction("ACCEPT_TASK_BROADCAST");
        intentFilter.addAction("GRAB_TASK_BROADCAST");
        intentFilter.addAction("HANDLE_TASK_BROADCAST");
        intentFilter.addAction("SUSPEND_TASK_BROADCAST");
        intentFilter.addAction("CANCEL_SUSPEND_TASK_BROADCAST");
        intentFilter.addAction("UPDATE_TASK_TIME_BROADCAST");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, intentFilter);
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
    }

    @Override
    public void requestTaskSummary() {
        // Each call starts a fresh request; the callback overwrites the cached counts with
        // whatever that response holds.
        mGetTasksSummaryService.requestTaskSummary(new IGetTasksSummary.Callback() {
            @Override
            public void onGetTaskSummary(int pendingCompleteNumber, int pendingReceiveNumber,
                                         int suspendedNumber, int overdueNumber, int toDoNumber,
                                         int toAssignNumber, int reminderNumber) {
                mToDoNumber = toDoNumber;
                mToAssignNumber = toAssignNumber;
                mReminderNumber = reminderNumber;

                // A module is null when its right was never granted, so its count is only cached
                // for a later load.
                if (mToDoModule != null) {
                    mToDoModule.setNumber(toDoNumber);
                }
                if (mTaskPoolModule != null) {
                    mTaskPoolModule.setNumber(toAssignNumber);
                }
                if (mReminderModule != null) {
                    mReminderModule.setNumber(reminderNumber);
                }

                // The to-assign and reminder counts are not passed here; they appear only on the
                // matching module objects.
                mView.onGetTaskSummary(pendingCompleteNumber, pendingReceiveNumber, suspendedNumber, overdueNumber, toDoNumber);
            }
        });
    }

    @Override
    public void refreshUserInfo() {
        mView.onRefreshUserInfo();
    }

    @Override
    public void loadModules() {
        // Modules are added in the order of the checks below, which fixes their order in the list
        // the view receives. Each is included only if hasRight grants its code, so the list is
        // empty while the user detail is not loaded.
        List<HomepageModule> modules = new ArrayList<>();
        // Right "2" gates two entries: this one and the all-tasks module further down.
        if (hasRight("2")) {
            HomepageModule toDoTaskModule = new HomepageModule();
            toDoTaskModule.setIcon(R.drawable.ic_home_todo_task);
            toDoTaskModule.setTitle("待办");
            toDoTaskModule.setType(1);
            toDoTaskModule.setNumber(mToDoNumber);
            modules.add(toDoTaskModule);
            mToDoModule = toDoTaskModule;
        }

        if (hasRight("12")) {
            HomepageModule taskPoolModule = new HomepageModule();
            taskPoolModule.setIcon(R.drawable.ic_home_task_pool);
            taskPoolModule.setTitle("抢单");
            // Type numbers and right codes are separate numberings; here right "12" gives type 2.
            taskPoolModule.setType(2);
            taskPoolModule.setNumber(mToAssignNumber);
            modules.add(taskPoolModule);
            mTaskPoolModule = taskPoolModule;
        }

        if (hasRight("19")) {
            HomepageModule reminderModule = new HomepageModule();
            reminderModule.setIcon(R.drawable.ic_home_reminder);
            reminderModule.setTitle("提醒");
            reminderModule.setType(11);
            reminderModule.setNumber(mReminderNumber);
            modules.add(reminderModule);
            mReminderModule = reminderModule;
        }

        if (hasRight("2")) {
            HomepageModule allTasksModule = new HomepageModule();
            allTasksModule.setIcon(R.drawable.ic_home_all_task);
            allTasksModule.setTitle("全部任务");
            allTasksModule.setType(3);
            modules.add(allTasksModule);
        }

        if (hasRight("5")) {
            HomepageModule statementModule = new HomepageModule();
            statementModule.setIcon(R.drawable.ic_home_statement);
            statementModule.setTitle("报表");
            statementModule.setType(14);
            modules.add(statementModule);
        }

        if (hasRight("14")) {
            HomepageModule locationModule = new HomepageModule();
            locationModule.setIcon(R.drawable.ic_home_location);
            locationModule.setTitle("位置");
            locationModule.setType(7);
            modules.add(locationModule);
        }

        if (hasRight("3")) {
            HomepageModule customerModule = new HomepageModule();
            customerModule.setIcon(R.drawable.ic_home_client);
            customerModule.setTitle("客户");
            customerModule.setType(6);
            modules.add(customerModule);
        }

        if (hasRight("13")) {
            HomepageModule interviewModule = new HomepageModule();
            interviewModule.setIcon(R.drawable.ic_home_evaluate);
            interviewModule.setTitle("回访");
            interviewModule.setType(8);
            modules.add(interviewModule);
        }

        if (hasRight("10")) {
            HomepageModule deviceModule = new HomepageModule();
            deviceModule.setIcon(R.drawable.ic_home_device);
            deviceModule.setTitle("设备");
            deviceModule.setType(5);
            modules.add(deviceModule);
        }

        if (hasRight("4")) {
            HomepageModule goodsModule = new HomepageModule();
            goodsModule.setIcon(R.drawable.ic_home_goods);
            goodsModule.setTitle("商品");
            goodsModule.setType(13);
            modules.add(goodsModule);
        }

        if (hasRight("9")) {
            HomepageModule stockModule = new HomepageModule();
            stockModule.setIcon(R.drawable.ic_home_stock);
            stockModule.setTitle("库存");
            stockModule.setType(9);
            modules.add(stockModule);
        }

        if (hasRight("16")) {
            HomepageModule partModule = new HomepageModule();
            partModule.setIcon(R.drawable.ic_home_part);
            partModule.setTitle("我的备件");
            partModule.setType(10);
            modules.add(partModule);
        }

        if (hasRight("27")) {
            HomepageModule knowledgeModule = new HomepageModule();
            knowledgeModule.setIcon(R.drawable.ic_home_knowledge);
            knowledgeModule.setTitle("知识库");
            knowledgeModule.setType(12);
            modules.add(knowledgeModule);
        }

        if (hasRight("17")) {
            HomepageModule scheduleModule = new HomepageModule();
            scheduleModule.setIcon(R.drawable.ic_home_schedule);
            scheduleModule.setTitle("工作日程");
            scheduleModule.setType(4);
            modules.add(scheduleModule);
        }

        // The view receives the list even when it is empty.
        mView.onGetModules(modules);
    }

    @Override
    public boolean hasRight(String code) {
        // Returns false while there is no login user or its detail has not been fetched, so
        // loadModules yields an empty list in that state.
        LoginUser loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser();
        if(loginUser == null || !loginUser.isGetUserDetail()) {
            return false;
        }

        User user = loginUser.getUser();
        boolean userRight = false;
        if(user != null) {
            Role role = user.getRole();
            // && binds tighter than ||, so an admin passes without a role, while a non-admin needs
            // a non-null role that grants the code.
            userRight = user.isAdmin() || role != null && role.hasRight(code);
        }

        // 这两个权限不检查团队启用的模块
        if (code.equals("2") || code.equals("11")) {
            return userRight;
        }

        // For every other code the user's right is not enough: the team must also list the code as
        // an active module, and this applies to admins too. Example: a role granting "12" with
        // active modules [2, 12] yields true; with [2] or with no team it yields false.
        Team team = loginUser.getTeam();
        List<Integer> modules = null;
        if(team != null) {
            modules = team.getActiveModules();
        }

        // Because && short-circuits, Integer.parseInt runs only when userRight is true and the
        // module list exists. It throws NumberFormatException for a code that is not a decimal
        // integer.
        return userRight && modules != null && modules.contains(Integer.parseInt(code));
    }
}
