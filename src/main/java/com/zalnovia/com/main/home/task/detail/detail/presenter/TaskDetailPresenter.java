/*
 * Drives the task detail screen by holding the current Task and Order and passing each service
 * result or failure to the view. Loading is chained: requestTaskDetail replaces mTask and then
 * asks for the order detail and the task logs, and a successful order detail stores mOrder and
 * then asks for the order's tasks and payment records. Every successful task action, and a failed
 * assignment, restarts that chain through requestTaskDetail before the view is told. The
 * constructor registers a local broadcast receiver, so unregisterReceiver has to be called once
 * the screen no longer needs this presenter.
 */
package com.zalnovia.com.main.home.task.detail.detail.presenter;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.helper.ClipboardHelper;
import com.zalnovia.com.main.home.task.detail.complete.model.CompleteNodeService;
import com.zalnovia.com.main.home.task.detail.complete.model.ICompleteNode;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.detail.detail.bean.Order;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailBaseField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailGoodsField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTextField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;
import com.zalnovia.com.main.home.task.detail.detail.model.DeleteTaskLogService;
import com.zalnovia.com.main.home.task.detail.detail.model.GetOrderDetailService;
import com.zalnovia.com.main.home.task.detail.detail.model.GetOrderProceedsLogsService;
import com.zalnovia.com.main.home.task.detail.detail.model.GetOrderTasksService;
import com.zalnovia.com.main.home.task.detail.detail.model.GetTaskDetailService;
import com.zalnovia.com.main.home.task.detail.detail.model.GetTaskLogsService;
import com.zalnovia.com.main.home.task.detail.detail.model.HandleTaskService;
import com.zalnovia.com.main.home.task.detail.detail.model.IDeleteTaskLog;
import com.zalnovia.com.main.home.task.detail.detail.model.IGetOrderDetail;
import com.zalnovia.com.main.home.task.detail.detail.model.IGetOrderProceedsLogs;
import com.zalnovia.com.main.home.task.detail.detail.model.IGetOrderTasks;
import com.zalnovia.com.main.home.task.detail.detail.model.IGetTaskDetail;
import com.zalnovia.com.main.home.task.detail.detail.model.IGetTaskLogs;
import com.zalnovia.com.main.home.task.detail.detail.model.IHandleTask;
import com.zalnovia.com.main.home.task.detail.detail.receiver.TaskDetailReceiver;
import com.zalnovia.com.main.home.task.detail.detail.view.ITaskDetailView;
import com.zalnovia.com.main.home.task.detail.updatetime.model.IUpdateTaskTime;
import com.zalnovia.com.main.home.task.detail.updatetime.model.UpdateTaskTimeService;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;

import java.util.List;

public class TaskDetailPresenter implements ITaskDetailPresenter {

    private Context mContext;
    private ITaskDetailView mView;
    /**
     * Stays null until the first order detail succeeds, and deleteLog reads it.
     */
    private Order mOrder;
    /**
     * Starts as the task passed in and is replaced by each successful task detail load; every
     * request reads its ids from whichever object is current.
     */
    private Task mTask;

    /**
     * 获取单个工单基本信息的业务类
     */
    private IGetOrderDetail mGetOrderDetailService;
    /**
     * 获取单个工单所有收款的业务类
     */
    private IGetOrderProceedsLogs mGetOrderProceedsLogsService;
    /**
     * 获取单个工单所有任务的业务类
     */
    private IGetOrderTasks mGetOrderTasksService;

    /**
     * 获取单个任务信息的业务类
     */
    private IGetTaskDetail mGetTaskDetailService;
    /**
     * 获取任务详细操作日志的业务类
     */
    private IGetTaskLogs mGetTaskLogsService;

    /**
     * 完成节点的业务类
     */
    private ICompleteNode mCompleteNodeService;
    /**
     * 单一操作的业务类
     */
    private IHandleTask mHandleTaskService;
    /**
     * 删除日志的业务类
     */
    private IDeleteTaskLog mDeleteTaskLogService;

    /**
     * 更新任务时间的业务类
     */
    private IUpdateTaskTime mUpdateTaskTimeService;

    /**
     * 广播接收者
     */
    private TaskDetailReceiver mReceiver;

    /**
     * 单个任务对象操作的回调
     */
    private IHandleTask.Callback mHandleTaskCallback = new IHandleTask.Callback() {
        @Override
        public void onGrabTaskSuccess(Task task) {
            requestTaskDetail();
            mView.onGrabTaskSuccess(task);
        }

        @Override
        public void onGrabTaskFailure(Task task, int errCode, String errMsg) {
            mView.onGrabTaskFailure(task, errCode, errMsg);
        }

        @Override
        public void onAcceptTaskSuccess(Task task) {
            requestTaskDetail();
            mView.onAcceptTaskSuccess(task);
        }

        @Override
        public void onAcceptTaskFailure(Task task, int errCode, String errMsg) {
            mView.onAcceptTaskFailure(task, errCode, errMsg);
        }

        @Override
        public void onAssignTaskSuccess(Task task) {
            requestTaskDetail();
            mView.onAssignTaskSuccess(task);
        }

        // A failed assignment reloads as well, because assignTask has already overwritten the
        // handlers on mTask before sending the request, and the reload replaces that object with
        // the fetched one.
        @Override
        public void onAssignTaskFailure(Task task, int errCode, String errMsg) {
            requestTaskDetail();
            mView.onAssignTaskFailure(task, errCode, errMsg);
        }

        // oprCode is not passed on, so the view gets the same callback for every handleTask code.
        @Override
        public void onHandleTaskSuccess(Task task, int oprCode) {
            requestTaskDetail();
            mView.onHandleTaskSuccess(task);
        }

        @Override
        public void onHandleTaskFailure(Task task, int oprCode, int errCode, String errMsg) {
            mView.onHandleTaskFailure(task, errCode, errMsg);
        }
    };

    private ICompleteNode.Callback mCompleteCallback = new ICompleteNode.Callback() {
        @Override
        public void onCompleteTaskNodeSuccess() {
            // 先重新获取最新数据，再通知界面
            requestTaskDetail();
            mView.onCompleteNodeSuccess();
        }

        @Override
        public void onCompleteTaskNodeFailure(int errCode, String errMsg) {
            // Reports the presenter's current mTask, since this callback carries no task of its
            // own.
            mView.onCompleteNodeFailure(mTask, errCode, errMsg);
        }
    };

    /**
     * Each instance registers its own receiver here, so every presenter needs a matching
     * unregisterReceiver call with the same context.
     */
    public TaskDetailPresenter(Context context, ITaskDetailView view, Task task) {
        mView = view;
        mContext = context;
        mTask = task;

        mGetTaskDetailService = new GetTaskDetailService();
        mGetOrderDetailService = new GetOrderDetailService();
        mGetOrderProceedsLogsService = new GetOrderProceedsLogsService();
        mGetOrderTasksService = new GetOrderTasksService();
        mGetTaskLogsService = new GetTaskLogsService();
        mHandleTaskService = new HandleTaskService();
        mCompleteNodeService = new CompleteNodeService();
        mDeleteTaskLogService = new DeleteTaskLogService();
        mUpdateTaskTimeService = new UpdateTaskTimeService();
        // 注册支付广播
        registerReceiver();
    }

    private void registerReceiver() {
        // The receiver is given this presenter, and only the single action added below reaches it;
        // LocalBroadcastManager delivers only broadcasts sent within this app's process.
        mReceiver = new TaskDetailReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CLIENT_DID_PAY_BROADCAST");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void unregisterReceiver() {
        // Removes the same mReceiver instance that registerReceiver created.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
    }

    @Override
    public void requestTaskDetail() {
        mGetTaskDetailService.requestTaskDetail(mTask.getTaskId(), new IGetTaskDetail.Callback() {
            @Override
            public void onGetTaskDetail(Task task) {
                // mTask has to be replaced before the two follow-up requests, because both read
                // its ids.
                mTask = task;
                requestOrderDetail();
                requestTaskLogs();
                // The view is notified after the order and log requests have been started, not
                // after they finish.
                mView.onGetTaskDetail(task, true);
            }

            @Override
            public void onGetTaskDetailFailure(int errCode, String errMsg) {
                mView.onGetTaskDetailFailure(errCode, errMsg);
            }
        });
    }

    @Override
    public void requestOrderDetail() {
        // Uses the order id from mTask, so this depends on a task detail load having set a task
        // with an order id.
        mGetOrderDetailService.requestOrderDetail(mTask.getOrderId(), new IGetOrderDetail.Callback() {
            @Override
            public void onGetOrderDetail(Order order) {
                // Stored before the follow-up requests so deleteLog can use the order id once any
                // order detail has arrived.
                mOrder = order;
                mView.onGetOrderDetail(order);
                // The order's tasks and its payment records are requested independently, and each
                // reports to the view on its own.
                requestOrderTasks();
                requestOrderProceedsLogs();
            }

            @Override
            public void onGetOrderDetailFailure(int errCode, String errMsg) {
                mView.onGetOrderDetailFailure(errCode, errMsg);
            }
        });
    }

    @Override
    public void requestOrderProceedsLogs() {
        mGetOrderProceedsLogsService.requestOrderProceedsLogs(mTask.getOrderId(), new IGetOrderProceedsLogs.Callback() {
            @Override
            public void onGetOrderProceedsLogs(List<ProceedsLog> logs) {
                mView.onGetOrderProceedsLogs(logs);
            }

            @Override
            public void onGetOrderProceedsLogsFailure(int errCode, String errMsg) {
                mView.onGetOrderProceedsLogsFailure(errCode, errMsg);
            }
        });
    }

    @Override
    public void requestOrderTasks() {
        mGetOrderTasksService.requestOrderTasks(mTask.getOrderId(), new IGetOrderTasks.Callback() {
            @Override
            public void onGetOrderTasks(List<Task> tasks) {
                mView.onGetOrderTasks(tasks);
            }

            @Override
            public void onGetOrderTasksFailure(int errCode, String errMsg) {
                mView.onGetOrderTasksFailure(errCode, errMsg);
            }
        });
    }

    @Override
    public void requestTaskLogs() {
        // 一次性获取1000条数据
        mGetTaskLogsService.requestTaskLogs(mTask.getOrderId(), mTask.getTaskId(), 1, 1000,
                new IGetTaskLogs.Callback() {
                    @Override
                    public void onGetTaskLogs(List<TaskLog> taskLogs) {
                        mView.onGetTaskLogs(taskLogs);
                    }

                    @Override
                    public void onGetTaskLogsFailure(int errCode, String errMsg) {
                        mView.onGetTaskLogsFailure(errCode, errMsg);
                    }
                });
    }

    /**
     * 完成任务节点
     */
    @Override
    public void completeTask() {
        // A status of "2" grabs the task, "3" accepts it, and any other value, for example "5",
        // completes the current node; getStatus() must not be null here.
        if (mTask.getStatus().equals("2")) {
            grabTask();
        } else if (mTask.getStatus().equals("3")) {
            acceptTask();
        } else {
            // 其他状态的任务可以进行完成节点的操作
            mCompleteNodeService.completeTaskNode(mTask, mCompleteCallback);
        }
    }

    /**
     * 未处理任务抢单方法
     */
    @Override
    public void grabTask() {
        mHandleTaskService.grabTask(mTask, mHandleTaskCallback);
    }

    /**
     * 接单方法
     */
    @Override
    public void acceptTask() {
        mHandleTaskService.acceptTask(mTask, mHandleTaskCallback);
    }

    /**
     * 指派任务方法
     *
     * @param handlers 服务人员集合
     */
    @Override
    public void assignTask(List<User> handlers) {
        // The new handlers are written onto mTask before the request, so the local object changes
        // even if the request fails.
        mTask.setHandlers(handlers);
        mHandleTaskService.assignTask(mTask, handlers, mHandleTaskCallback);
    }

    /**
     * 取消挂起任务方法
     */
    @Override
    public void cancelSuspendTask() {
        // The code 2 is sent to handleTask and returns in the callback as oprCode, which the
        // callback ignores.
        mHandleTaskService.handleTask(mTask, 2, mHandleTaskCallback);
    }

    /**
     * 重新打开已完成任务方法
     */
    @Override
    public void reopenTask() {
        // Uses code 4 with the same callback as cancelSuspendTask, so the view cannot tell the two
        // outcomes apart.
        mHandleTaskService.handleTask(mTask, 4, mHandleTaskCallback);
    }

    /**
     * 更新任务预约时间
     * 业务异步操作，回调接口
     */
    @Override
    public void updateTaskTime() {
        mUpdateTaskTimeService.updateTaskTime(mTask, new IUpdateTaskTime.Callback() {
            @Override
            public void onUpdateTaskTimeSuccess() {
                // The log text is built from mTask's time before requestTaskDetail replaces mTask;
                // writeLog takes no callback, so whether the log is saved is never reported.
                commitLog("预约时间为:" + mTask.getTaskTime() + "。", null);
                // 当任务时间更新成功之后再重新获取任务信息
                requestTaskDetail();
                mView.onUpdateTaskTimeSuccess();
            }

            @Override
            public void onUpdateTaskTimeFailure(int errCode, String errMsg) {
                mView.onUpdateTaskTimeFailure(errCode, errMsg);
            }
        });
    }

    /**
     * 删除日志
     *
     * @param taskLog 日志
     */
    @Override
    public void deleteLog(final TaskLog taskLog) {
        // Takes the order id from mOrder rather than mTask, so it needs a successful order detail
        // load first.
        mDeleteTaskLogService.deleteTaskLog(taskLog, mOrder.getOrderId(), new IDeleteTaskLog.Callback() {
            @Override
            public void onDeleteTaskLogSuccess() {
                mView.onDeleteLogSuccess(taskLog);
            }

            @Override
            public void onDeleteTaskLogFailure(int errCode, String errMsg) {
                mView.onDeleteLogFailure(taskLog, errCode, errMsg);
            }
        });
    }

    /**
     * 提交日志
     *
     * @param content 日志内容
     * @param users   用户集合
     */
    private void commitLog(String content, List<User> users) {
        // users may be null, as in updateTaskTime.
        mHandleTaskService.writeLog(mTask, content, users);
    }

    @Override
    public void copyTaskText() {
        // Only the field keys of the first handle node are copied, so the task needs at least one
        // handle node.
        List<String> fields = mTask.getHandleNodes().get(0).getFields();
        StringBuilder builder = new StringBuilder();
        builder.append("服务类型:").append(mTask.getTemplate().getTitle()).append("\n");
        for (int i = 0; i < fields.size(); i++) {
            TaskDetailBaseField field = mTask.getField(fields.get(i));
            // Text fields other than handler and location become "title:content\n", with "--" in
            // place of empty content.
            if (field instanceof TaskDetailTextField && field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_HANDLER &&
                    field.getType() != TaskDetailBaseField.TASK_FIELD_TYPE_LOCATION) {
                TaskDetailTextField f = (TaskDetailTextField) field;
                builder.append(f.getTitle()).append(":").append(TextUtils.isEmpty(f.getContent()) ?
                        "--" : f.getContent()).append("\n");
            } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_GOODS) {
                TaskDetailGoodsField goodsField = (TaskDetailGoodsField) field;
                builder.append(goodsField.getTitle()).append(":");
                if (goodsField.getGoodsList().size() > 0) {
                    for (int j = 0; j < goodsField.getGoodsList().size(); j++) {
                        Goods goods = goodsField.getGoodsList().get(j);
                        // 整数数量不显示小数部分
                        if (Math.round(goods.getNumber()) == goods.getNumber()) {
                            builder.append(goods.getName()).append(" x").append((int) goods.getNumber()).append(goods.getUnit()).append(";");
                        } else {
                            builder.append(goods.getName()).append(" x").append(goods.getNumber()).append(goods.getUnit()).append(";");
                        }
                    }
                } else {
                    // An empty goods list still writes the title, as "title:--;".
                    builder.append("--;");
                }
                builder.append("\n");
            }
        }
        // The full text is built first and copied to the clipboard in one call, with the service
        // type title always on the first line.
        ClipboardHelper.clip(mContext, builder.toString());
    }
}
