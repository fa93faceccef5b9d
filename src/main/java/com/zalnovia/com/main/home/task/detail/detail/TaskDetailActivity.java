/*
 * Shows one task on a screen with a header, a tabbed pager of fragments, a bottom handle button
 * and a "more" action sheet. The presenter is built from the task in the intent; it fetches data
 * and reports back through the ITaskDetailView callbacks. Those callbacks replace mTask or mOrder
 * and push them into the header and fragments. User actions either call the presenter directly or
 * start a child activity for a result, and onActivityResult then reloads the task or its log list.
 * initData must run before initView, because initView reads mTask, mTabTitles and mPresenter.
 */
package com.zalnovia.com.main.home.task.detail.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.fragment.share.ShareFragment;
import com.zalnovia.com.common.fragment.share.bean.ShareObject;
import com.zalnovia.com.common.widget.ActionSheet;
import com.zalnovia.com.helper.ClipboardHelper;
import com.zalnovia.com.helper.PhoneHelper;
import com.zalnovia.com.helper.RouteHelper;
import com.zalnovia.com.main.home.task.detail.assign.AssignTaskActivity;
import com.zalnovia.com.main.home.task.detail.complete.CompleteNodeActivity;
import com.zalnovia.com.main.home.task.detail.copy.CopyTaskActivity;
import com.zalnovia.com.main.home.task.detail.detail.bean.Order;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskHandleNode;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;
import com.zalnovia.com.main.home.task.detail.detail.fragment.TaskDetailFragment;
import com.zalnovia.com.main.home.task.detail.detail.fragment.TaskLogFragment;
import com.zalnovia.com.main.home.task.detail.detail.fragment.TaskNodeFragment;
import com.zalnovia.com.main.home.task.detail.detail.fragment.TaskOrderFragment;
import com.zalnovia.com.main.home.task.detail.detail.presenter.ITaskDetailPresenter;
import com.zalnovia.com.main.home.task.detail.detail.presenter.TaskDetailPresenter;
import com.zalnovia.com.main.home.task.detail.detail.view.ITaskDetailView;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailHeaderView;
import com.zalnovia.com.main.home.task.detail.handle.HandleTaskActivity;
import com.zalnovia.com.main.home.task.detail.log.WriteTaskLogActivity;
import com.zalnovia.com.main.home.task.detail.modify.ModifyTaskActivity;
import com.zalnovia.com.main.home.task.detail.outbound.edit.GoodsOutboundActivity;
import com.zalnovia.com.main.home.task.detail.print.setting.PrintTaskActivity;
import com.zalnovia.com.main.home.task.detail.returnnode.ReturnLastNodeActivity;
import com.zalnovia.com.main.home.task.detail.updatetime.UpdateTaskTimeActivity;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;
import com.zalnovia.com.utils.ButtonUtil;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskDetailActivity extends NavigationBackActivity implements ITaskDetailView {

    /**
     * Request codes that onActivityResult switches on. UPDATE_TIME, SUSPEND_TASK, COMPLETE_NODE
     * and HANDLE_TASK all lead to the same full reload. HANDLE_TASK is shared by the modify,
     * return-node and handleTask(int) launches.
     */
    private static final int REQUEST_CODE_WRITE_LOG = 1;
    private static final int REQUEST_CODE_UPDATE_TIME = 2;
    private static final int REQUEST_CODE_ASSIGN_TASK = 3;
    private static final int REQUEST_CODE_SUSPEND_TASK = 4;
    private static final int REQUEST_CODE_COMPLETE_NODE = 5;
    private static final int REQUEST_CODE_HANDLE_TASK = 6;

    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;

    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    @BindView(R.id.header_view)
    TaskDetailHeaderView mHeaderView;

    @BindView(R.id.btn_write_log)
    Button mWriteLogButton;

    @BindView(R.id.btn_handle)
    Button mHandleButton;

    @BindView(R.id.loading_view)
    ConstraintLayout mLoadingView;

    /**
     * mOrderFragment is only created when the team mode is 2 and stays null otherwise, which is
     * why the order callbacks null-check it.
     */
    TaskOrderFragment mOrderFragment;
    TaskDetailFragment mDetailFragment;
    TaskLogFragment mLogFragment;
    TaskNodeFragment mNodeFragment;

    /**
     * The order of the fragments here must match mTabTitles, because the tab mediator looks up
     * titles by the same position. In mode 2 the order is order, detail, log, node, which gives
     * four tabs; otherwise it is detail, log, node, which gives three.
     */
    List<Fragment> mFragments;

    /**
     * Created in initData with this activity as both context and view. It is given the task at
     * that moment, and onDestroy asks it to unregister its receiver.
     */
    ITaskDetailPresenter mPresenter;

    /**
     * First read from the intent, then replaced each time onGetTaskDetail delivers a task. Every
     * action reads its status and nodes from here.
     */
    Task mTask;

    /**
     * Set by onGetOrderDetail. The proceeds-log and order-task callbacks later write into this
     * same object, so they depend on the order detail arriving first.
     */
    Order mOrder;

    /**
     * Chosen in initData by the same team-mode test that initView uses to pick fragments; the two
     * tests must stay in step or a tab gets the wrong title.
     */
    String[] mTabTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView touches mViewPager, mHeaderView and the buttons.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter unregister its receiver when the screen goes away.
        mPresenter.unregisterReceiver();
    }

    private void initData() {
        // Every child screen launched from here receives the task under this same key.
        mTask = getIntent().getParcelableExtra("INTENT_KEY_TASK");
        mPresenter = new TaskDetailPresenter(this, this, mTask);
        // Mode 2 adds a leading order tab to the three common tabs.
        if (DataHandler.getInstance().getUserDataHandler().getLoginUser().getTeam().getMode() == 2) {
            mTabTitles = new String[]{"订单", "任务", "跟进", "流程"};
        } else {
            mTabTitles = new String[]{"详情", "跟进", "流程"};
        }
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);

        // Gives the toolbar a blue background with a white title and a white back icon.
        // onGetTaskDetail repeats the toolbar setup each time a new title arrives.
        configureToolbar(mTask.getTemplate().getTitle(),
                Color.parseColor("#129cff"), true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        mFragments = new ArrayList<>();

        mDetailFragment = TaskDetailFragment.newInstance(mTask);

        mLogFragment = new TaskLogFragment();
        // Deleting a log goes through the presenter. On success, onDeleteLogSuccess reloads the
        // whole log list instead of removing the entry locally.
        mLogFragment.setListener(new TaskLogFragment.TaskLogFragmentListener() {
            @Override
            public void onDeleteLog(TaskLog log) {
                mPresenter.deleteLog(log);
            }
        });

        mNodeFragment = TaskNodeFragment.newInstance(mTask);

        // Repeats the mode test from initData so that the fragment list lines up with the tab
        // titles.
        if (DataHandler.getInstance().getUserDataHandler().getLoginUser().getTeam().getMode() == 2) {
            mOrderFragment = new TaskOrderFragment();
            mFragments.add(mOrderFragment);
            mFragments.add(mDetailFragment);
        } else {
            mFragments.add(mDetailFragment);
        }
        mFragments.add(mLogFragment);
        mFragments.add(mNodeFragment);

        // The adapter hands out the prebuilt fragment instances from mFragments rather than
        // creating new ones.
        PagerAdapter pagerAdapter = new PagerAdapter(this);
        mViewPager.setAdapter(pagerAdapter);

        // Gives each tab its title from mTabTitles by position. For example, position 1 reads "任务"
        // in mode 2 and "跟进" otherwise.
        new TabLayoutMediator(mTabLayout, mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(mTabTitles[position]);
            }
        }).attach();

        // Header actions such as time, assign, route, phone and copy are forwarded to the private
        // methods below through mHeaderListener.
        mHeaderView.setListener(mHeaderListener);

        // Draws the task from the intent at once. Passing isNetwork=false leaves the loading view
        // and the more button as they are until the network result arrives.
        onGetTaskDetail(mTask, false);
        mPresenter.requestTaskDetail();
    }

    /**
     * Posted to the UI thread because it is reached from presenter callbacks as well as from UI
     * code.
     */
    private void showHandleButton(boolean shown) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHandleButton.setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Builds the action sheet from the task status and the login user's rights; a null status
     * shows no menu. For example, with status "3" and a non-admin role holding only "103", while
     * the current node is not HEAR, the user sees 退回抢单池, 挂起任务, 打印小票 and 分享. Each label must match
     * a branch in mDialogListener exactly.
     */
    @OnClick(R.id.btn_more)
    void showMenu() {
        String status = mTask.getStatus();
        if (status == null) {
            return;
        }

        List<String> menuActions = new ArrayList<>();

        DataHandler.getInstance().getTaskDataHandler();

        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        // Each rights check below passes if the user is admin or the role holds the given right
        // code.
        Role role = user.getRole();

        //
        // 修改任务
        //
        if ((status.equals("2")
                || status.equals("3")
                || status.equals("4")
                || status.length() > 10)
                && (user.isAdmin()
                || role.hasRight("101"))) {
            // Offered in statuses 2, 3 and 4, or when the status is longer than ten characters,
            // and only with admin or right "101".
            menuActions.add("修改任务");
        }

        //
        // 退回上节点
        //
        TaskHandleNode lastNode = mTask.getPreviousNode();

        // Needs a previous node, status 4 or a status longer than ten characters, and a previous
        // node that is neither a dispatch node nor an accept node. No rights check is made here.
        if (lastNode != null
                && (status.equals("4")
                || status.length() > 10)
                && lastNode.getType() != TaskHandleNode.HANDLE_NODE_TYPE_DISPATCH
                && lastNode.getType() != TaskHandleNode.HANDLE_NODE_TYPE_ACCEPT
        ) {
            menuActions.add("退回上节点");
        }

        //
        // 退回抢单池
        //
        if ((status.equals("3")
                || status.equals("4")
                || status.equals("5")
                || status.length() > 10)
                && mTask.getCurrentNode().getType() != TaskHandleNode.HANDLE_NODE_TYPE_HEAR
                && (user.isAdmin()
                || role.hasRight("103"))) {
            // Offered in statuses 3, 4 and 5, or when the status is longer than ten characters. It
            // also needs a current node that is not HEAR, plus admin or right "103".
            menuActions.add("退回抢单池");
        }

        //
        // 挂起任务
        //
        if ((status.equals("3")
                || status.equals("4")
                || status.length() > 10)) {
            // Depends on status alone, with no rights check.
            menuActions.add("挂起任务");
        }

        //
        // 取消任务
        //
        if ((status.equals("2")
                || status.equals("3")
                || status.equals("4")
                || status.equals("5")
                || status.length() > 10)
                && (user.isAdmin()
                || role.hasRight("104"))) {
            // Statuses 2 to 5, or a status longer than ten characters, together with admin or
            // right "104".
            menuActions.add("取消任务");
        }

        //
        // 关闭任务
        //
        if ((status.equals("2")
                || status.equals("3")
                || status.equals("4")
                || status.equals("5")
                || status.equals("6")
                || status.length() > 10)
                && (user.isAdmin()
                || role.hasRight("105"))) {
            // The same statuses as cancel plus status 6, with admin or right "105".
            menuActions.add("任务失败关闭");
        }

        //
        // 完成任务
        //
        if ((status.equals("2")
                || status.equals("3")
                || status.equals("4")
                || status.equals("5")
                || status.length() > 10)
                && (user.isAdmin()
                || role.hasRight("106"))) {
            // Statuses 2 to 5, or a status longer than ten characters, with admin or right "106".
            menuActions.add("任务完成关闭");
        }

        //
        // 复制新建
        //
        if ((user.isAdmin()
                || role.hasRight("11"))) {
            // Depends only on admin or right "11", not on status.
            menuActions.add("复制新建");
        }


        //
        // 重新开启
        //
        if (status.equals("6")
                && (user.isAdmin()
                        || role.hasRight("107"))) {
            // Only in status 6, with admin or right "107".
            menuActions.add("重新开启");
        }

        //
        // 复制文本
        //
        if ((user.isAdmin()
                || role.hasRight("109"))) {
            // Depends only on admin or right "109".
            menuActions.add("复制文本");
        }

        // Print and share are added on every menu, whatever the status or rights.
        menuActions.add("打印小票");

        //
        // 分享
        //
        menuActions.add("分享");

        // The sheet reports the chosen label back to mDialogListener, which dispatches by string
        // comparison.
        ActionSheet dialog = new ActionSheet(TaskDetailActivity.this, R.style.BottomSheetDialog);
        dialog.setListener(mDialogListener);
        dialog.addItems(menuActions);
        dialog.show();
    }

    @OnClick(R.id.btn_write_log)
    void writeLog() {
        Intent it = new Intent(TaskDetailActivity.this, WriteTaskLogActivity.class);
        it.putExtra("INTENT_KEY_TASK", mTask);
        startActivityForResult(it, REQUEST_CODE_WRITE_LOG);
    }

    @OnClick(R.id.btn_handle)
    void handleTask() {
        // Ignores rapid repeat taps so a single action is not submitted twice.
        if (ButtonUtil.isFastClick()) {
            return;
        }

        // The same status drives both this dispatch and the label set in handleBottomButton.
        // Status 2 grabs the task, 3 accepts it and 5 cancels the suspension. Any other status
        // completes the current node.
        if (mTask.getStatus().equals("2")) {
            //
            // 抢单
            //
            grabTask();
        } else if (mTask.getStatus().equals("3")) {
            //
            // 接受任务
            //
            accept();
        } else if (mTask.getStatus().equals("5")) {
            //
            // 取消挂起任务
            //
            cancelSuspendTask();
        } else {
            //
            // 完成单据节点
            //
            if (mTask.getCurrentNode().getFields().size() > 0) {
                // A current node with at least one field needs a form screen. A node with no
                // fields only needs a confirmation dialog.
                onGoToCompleteNodeActivity();
            } else {
                onShowHandlerAlert();
            }
        }
    }

    private void grabTask() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认抢单？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        // The presenter submits the grab only after the user confirms; the outcome
                        // arrives in onGrabTaskSuccess or onGrabTaskFailure.
                        mPresenter.grabTask();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        di.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void accept() {
        // The progress HUD is shown before the request is sent. Acceptance has no confirmation
        // dialog, unlike grab.
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
        mPresenter.acceptTask();
    }

    private void onGoToCompleteNodeActivity() {
        // An outbound node opens the goods-outbound screen; every other node opens the generic
        // completion form. Both use REQUEST_CODE_COMPLETE_NODE, so either one triggers a reload on
        // success.
        if (mTask.getCurrentNode().getType() == TaskHandleNode.HANDLE_NODE_TYPE_OUTBOUND) {
            //
            // 出库
            //
            Intent it = new Intent(this, GoodsOutboundActivity.class);
            it.putExtra("INTENT_KEY_TASK", mTask);
            startActivityForResult(it, REQUEST_CODE_COMPLETE_NODE);
        } else {
            Intent it = new Intent(this, CompleteNodeActivity.class);
            it.putExtra("INTENT_KEY_TASK", mTask);
            startActivityForResult(it, REQUEST_CODE_COMPLETE_NODE);
        }
    }

    private void onShowHandlerAlert() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The prompt reads "确定" followed by the current node name and "?". Confirming
                // shows the HUD and asks the presenter to complete the task.
                new AlertDialog.Builder(getContext())
                        .setTitle("提示")
                        .setMessage("确定" + mTask.getCurrentNode().getName() + "?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
                                mPresenter.completeTask();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        });
    }

    //
    // ITaskDetailView Interface
    //
    @Override
    public void onGetTaskDetail(Task task, boolean isNetwork) {
        // Runs on the UI thread, since the presenter may call back from elsewhere. It refreshes
        // the title, the header, the detail and node fragments, and the bottom button. The log and
        // order fragments are updated by their own callbacks instead.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTask = task;

                /**
                 * 重新配置标题
                 * */
                String title = mTask.getTemplate().getTitle();

                configureToolbar(title, Color.parseColor("#129cff"), true);

                mHeaderView.updateTask(mTask);
                mDetailFragment.updateTask(mTask);
                mNodeFragment.updateTask(mTask);

                handleBottomButton();

                // Only a network result hides the loading overlay and reveals the more button. The
                // local draw from initView passes false, so it never does this.
                if (isNetwork) {
                    mLoadingView.setVisibility(View.INVISIBLE);
                    findViewById(R.id.btn_more).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Returns early on an empty status and leaves the button as it was. Statuses 6, 7 and 8 hide
     * the button. Statuses 2, 3 and 5 get fixed labels, and any other status shows the current
     * node name. The button is then visible only to an admin or the current handler.
     */
    private void handleBottomButton() {
        String status = mTask.getStatus();

        if (TextUtils.isEmpty(status)) {
            return;
        }

        //
        // 判断是否所有人能操作
        //
        boolean isAllOperator = true;

        String text;

        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();

        if (status.equals("6")) {
            isAllOperator = false;
        } else if (status.equals("8")) {
            isAllOperator = false;
        } else if (status.equals("7")) {
            isAllOperator = false;
        } else if (status.equals("3")) {
            text = "接受";
            mHandleButton.setText(text);
        } else if (status.equals("2")) {
            text = "抢单";
            mHandleButton.setText(text);
        } else if (status.equals("5")) {
            text = "取消挂起";
            mHandleButton.setText(text);
        } else {
            mHandleButton.setText(mTask.getCurrentNodeName());
        }

        if (isAllOperator) {
            // For example, with status "3" and a non-admin who is not the current handler, the
            // label becomes "接受", yet the button stays hidden.
            showHandleButton(user.isAdmin() || mTask.isCurrentHandler());
        } else {
            showHandleButton(false);
        }
    }

    @Override
    public void onGetTaskDetailFailure(int errorCode, String error) {
        showToast(error, Toast.LENGTH_SHORT);
        // The screen cannot be shown without task detail, so a load failure closes the activity
        // after the toast.
        finish();
    }

    @Override
    public void onGetOrderDetail(Order order) {
        // Stored so that the proceeds-log and task-list callbacks can add to the same order. It
        // goes to both the order tab and the detail tab, each only if it exists.
        mOrder = order;
        if (mOrderFragment != null) {
            mOrderFragment.updateOrderDetail(order);
        }

        if (mDetailFragment != null) {
            mDetailFragment.updateOrder(order);
        }
    }

    @Override
    public void onGetOrderDetailFailure(int errorCode, String error) {
        showToast(error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onGetOrderProceedsLogs(List<ProceedsLog> proceedsLogs) {
        // Adds the proceeds logs to the stored order first, then redraws both fragments on the UI
        // thread.
        mOrder.setProceedsLogs(proceedsLogs);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mOrderFragment != null) {
                    mOrderFragment.updateOrderDetail(mOrder);
                }

                if (mDetailFragment != null) {
                    mDetailFragment.updateOrder(mOrder);
                }
            }
        });
    }

    @Override
    public void onGetOrderProceedsLogsFailure(int errorCode, String error) {
        showToast(error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onGetOrderTasks(List<Task> tasks) {
        // The related task list is shown only by the order fragment, so the detail fragment is not
        // refreshed here.
        mOrder.setTasks(tasks);
        if (mOrderFragment != null) {
            mOrderFragment.updateOrderDetail(mOrder);
        }
    }

    @Override
    public void onGetOrderTasksFailure(int errorCode, String error) {
        showToast(error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onGetTaskLogs(List<TaskLog> logs) {
        //
        // 更新
        //
        mLogFragment.updateLogs(logs);
    }

    @Override
    public void onGetTaskLogsFailure(int errorCode, String error) {
        showToast(error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onGrabTaskSuccess(Task task) {
        // The success callbacks below only show a toast. Any refresh of the task comes from the
        // presenter or from onActivityResult.
        showToast("抢单成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onGrabTaskFailure(Task task, int errorCode, String error) {
        showToast("抢单失败:" + error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAcceptTaskSuccess(Task task) {
        showToast("接受任务成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onAcceptTaskFailure(Task task, int errorCode, String error) {
        showToast("接受任务失败:" + error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onHandleTaskSuccess(Task task) {
        showToast("处理成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onHandleTaskFailure(Task task, int errorCode, String error) {
        showToast("处理失败:" + error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAssignTaskSuccess(Task task) {
        showToast("派单成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onAssignTaskFailure(Task task, int errorCode, String error) {
        showToast("派单失败:" + error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCompleteNodeSuccess() {
        showToast("处理成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onCompleteNodeFailure(Task task, int errorCode, String error) {
        showToast("处理失败:" + error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDeleteLogSuccess(TaskLog log) {
        // Reloads the whole log list, which reaches the log fragment through onGetTaskLogs.
        mPresenter.requestTaskLogs();
    }

    @Override
    public void onDeleteLogFailure(TaskLog log, int errorCode, String error) {
        showToast("删除失败:" + error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onUpdateTaskTimeSuccess() {
        showToast("预约时间成功", Toast.LENGTH_SHORT);

    }

    @Override
    public void onUpdateTaskTimeFailure(int errorCode, String error) {
        showToast("预约时间失败:" + error, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK triggers a refresh. A cancelled child screen leaves the current data
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_WRITE_LOG: {
                    //
                    // 写完跟进后，更新跟进列表
                    //
                    mPresenter.requestTaskLogs();
                    break;
                }

                case REQUEST_CODE_ASSIGN_TASK: {
                    // The assignment picker returns the selected users, which are submitted right
                    // away.
                    assignTaskToUsers(data);
                    break;
                }

                case REQUEST_CODE_UPDATE_TIME:
                case REQUEST_CODE_SUSPEND_TASK:
                case REQUEST_CODE_COMPLETE_NODE:
                case REQUEST_CODE_HANDLE_TASK: {
                    //
                    // 更新任务
                    //
                    mLoadingView.setVisibility(View.VISIBLE);
                    mPresenter.requestTaskDetail();
                    break;
                }

            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void assignTaskToUsers(Intent data) {
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);

        // Reads the picked users from the result intent with the helper that matches the picker
        // used in assignTask.
        List<User> assignee = UserPickerActivity.getSelectedUsers(data);
        mPresenter.assignTask(assignee);
    }

    //
    // Task Operation
    //
    private void updateTaskTime() {
        // Tasks in status 6, 7 or 8 only get a toast and cannot have their time changed.
        if (mTask.getStatus().equals("6")) {
            showToast("任务已完成", Toast.LENGTH_SHORT);
            return;
        } else if (mTask.getStatus().equals("8")) {
            showToast("任务已取消", Toast.LENGTH_SHORT);
            return;
        } else if (mTask.getStatus().equals("7")) {
            showToast("任务已失败", Toast.LENGTH_SHORT);
            return;
        }

        // A task with no time yet gets an inline picker. A task that already has a time opens the
        // update screen for a result.
        if (TextUtils.isEmpty(mTask.getTaskTime())) {
            selectTime();
        } else {
            Intent it = new Intent(TaskDetailActivity.this, UpdateTaskTimeActivity.class);
            it.putExtra("INTENT_KEY_TASK", mTask);
            startActivityForResult(it, REQUEST_CODE_UPDATE_TIME);
        }
    }

    private void selectTime() {
        // The six flags are passed to setType. By default the first five are on; for a
        // "yyyy-MM-dd" time format only the first three are on.
        boolean[] type = {
                true, true, true, true, true, false
        };

        if (mTask.getTimeFormat().equals("yyyy-MM-dd")) {
            type = new boolean[]{
                    true, true, true, false, false, false
            };
        }

        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View clickView) {
                // The time is always stored with seconds, whatever the task's own time format. It
                // is written onto mTask before the presenter sends it.
                String time = DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                mTask.setTaskTime(time);
                mPresenter.updateTaskTime();
            }
        }).setType(type).build().show();
    }

    private void assignTask() {
        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        Role role = user.getRole();
        // Assigning needs admin or right "102"; users without it get a toast asking them to
        // contact an admin.
        if (user.isAdmin() || role.hasRight("102")) {
            if (mTask.getStatus().equals("6")) {
                showToast("任务已完成", Toast.LENGTH_SHORT);
            } else if (mTask.getStatus().equals("8")) {
                showToast("任务已取消", Toast.LENGTH_SHORT);
            } else if (mTask.getStatus().equals("7")) {
                showToast("任务已失败", Toast.LENGTH_SHORT);
            } else {
                // The intent comes from the user-picker builder but is redirected to
                // AssignTaskActivity. The builder's extras therefore reach the assign screen, and
                // the result is read back in assignTaskToUsers.
                startActivityForResult(new UserPickerActivity.IntentBuilder(this).build()
                                .setClass(this, AssignTaskActivity.class), REQUEST_CODE_ASSIGN_TASK);
            }
        } else {
            showToast("暂无改派权限，请联系管理员分配权限", Toast.LENGTH_SHORT);
        }
    }

    private void routeToClient() {
        Contact contact = mTask.getContact();
        // Routing needs a contact with a non-empty full address; otherwise an address-parse
        // failure toast is shown.
        if (contact == null || TextUtils.isEmpty(contact.getFullAddress())) {
            showToast("地址解析失败", Toast.LENGTH_SHORT);
        } else {
            RouteHelper.route(getContext(), mTask);
        }
    }

    private void phoneToClient() {
        PhoneHelper.phone(getContext(), mTask);
    }

    private void copyTaskNumber() {
        // Copies the task's order id to the clipboard and confirms with a toast.
        ClipboardHelper.clip(getContext(), mTask.getOrderId());
        showToast("复制成功", Toast.LENGTH_SHORT);
    }

    /**
     * This overload takes the operation type chosen in the action sheet and passes it to
     * HandleTaskActivity. Its result code triggers a task reload.
     */
    private void handleTask(int type) {
        Intent it = new Intent(TaskDetailActivity.this, HandleTaskActivity.class);
        it.putExtra("INTENT_KEY_TASK", mTask);
        it.putExtra("INTENT_KEY_HANDLE_TASK_TYPE", type);
        startActivityForResult(it, REQUEST_CODE_HANDLE_TASK);
    }

    private void cancelSuspendTask() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定取消任务挂起？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        // The presenter sends the cancel-suspension request only after the user
                        // confirms.
                        mPresenter.cancelSuspendTask();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        di.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void returnTaskNode() {
        Intent it = new Intent(TaskDetailActivity.this, ReturnLastNodeActivity.class);
        it.putExtra("INTENT_KEY_TASK", mTask);
        // Shares the handle request code, so a successful return reloads the task.
        startActivityForResult(it, REQUEST_CODE_HANDLE_TASK);
    }

    private void shareTask() {
        Team team = DataHandler.getInstance().getUserDataHandler().getLoginUser().getTeam();
        // Falls back to the full team name when the short name is empty. For example, an empty
        // short name with full name "A" and template title "B" gives the title "A【B】".
        String teamName = TextUtils.isEmpty(team.getShortName()) ?
                team.getFullName() : team.getShortName();
        ShareObject object = new ShareObject();
        object.setTitle(teamName + "【" + mTask.getTemplate().getTitle() + "】");
        object.setContent("打开链接，查看单据详情");
        object.setWebpageUrl(mTask.getDetailUrl());
        object.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.share_icon));
        // The share panel is added as a fragment on top of root_layout, not as a separate
        // activity.
        ShareFragment fragment = new ShareFragment(object);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.root_layout, fragment);
        transaction.commit();
    }

    private void modifyTask() {
        Intent it = new Intent(TaskDetailActivity.this, ModifyTaskActivity.class);
        it.putExtra("INTENT_KEY_TASK", mTask);
        // Shares the handle request code, so a saved change reloads the task.
        startActivityForResult(it, REQUEST_CODE_HANDLE_TASK);
    }

    private void copyTask() {
        Intent it = new Intent(TaskDetailActivity.this, CopyTaskActivity.class);
        it.putExtra("INTENT_KEY_TASK", mTask);
        // Started without a result code, so returning from the copy screen does not refresh this
        // task.
        startActivity(it);
    }

    private void reopenTask() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定重新开启任务？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        // The HUD is shown once the user confirms, before the reopen request goes
                        // out.
                        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
                        mPresenter.reopenTask();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        di.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void copyTaskText() {
        // The toast is shown right after the presenter call, without waiting for any outcome.
        mPresenter.copyTaskText();
        showToast("复制成功", Toast.LENGTH_SHORT);
    }

    private void print() {
        // Started without a result code, so printing has no effect on this screen's data.
        Intent it = new Intent(this, PrintTaskActivity.class);
        it.putExtra("INTENT_KEY_TASK", mTask);
        startActivity(it);
    }

    //
    // Header View
    //
    private final TaskDetailHeaderView.TaskDetailHeaderListener mHeaderListener =
            new TaskDetailHeaderView.TaskDetailHeaderListener() {
                @Override
                public void updateTaskTime() {
                    TaskDetailActivity.this.updateTaskTime();
                }

                @Override
                public void assignTask() {
                    TaskDetailActivity.this.assignTask();
                }

                @Override
                public void routeToClient() {
                    TaskDetailActivity.this.routeToClient();
                }

                @Override
                public void phoneToClient() {
                    TaskDetailActivity.this.phoneToClient();
                }

                @Override
                public void copyTaskNumber() {
                    TaskDetailActivity.this.copyTaskNumber();
                }
            };

    /**
     * Serves the fragments prebuilt in mFragments, in list order, so the page count follows the
     * team mode.
     */
    private class PagerAdapter extends FragmentStateAdapter {

        public PagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }

    /**
     * Dispatches on the exact label text from showMenu. The numbers passed to handleTask(int) are
     * the operation types sent to HandleTaskActivity. A label with no matching branch does
     * nothing.
     */
    private ActionSheet.ActionSheetListener mDialogListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onClick(int position, String value) {
            if (value.equals("修改任务")) {
                modifyTask();
            } else if (value.equals("退回上节点")) {
                returnTaskNode();
            } else if (value.equals("退回抢单池")) {
                handleTask(9);
            } else if (value.equals("挂起任务")) {
                handleTask(1);
            } else if (value.equals("取消任务")) {
                handleTask(3);
            } else if (value.equals("任务失败关闭")) {
                handleTask(7);
            } else if (value.equals("任务完成关闭")) {
                handleTask(8);
            } else if (value.equals("复制新建")) {
                copyTask();
            } else if (value.equals("重新开启")) {
                reopenTask();
            } else if (value.equals("复制文本")) {
                copyTaskText();
            } else if (value.equals("打印小票")) {
                print();
            } else if (value.equals("分享")) {
                shareTask();
            }
        }

        @Override
        public void dismiss() {

        }
    };
}
