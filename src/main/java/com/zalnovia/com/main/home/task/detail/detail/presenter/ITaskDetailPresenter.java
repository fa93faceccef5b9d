/*
 * Declares the operations a task detail screen's presenter offers. These cover loading the task,
 * its order, the order's other tasks, its payment records and the task's operation logs. They also
 * cover acting on the task (grab, accept, reassign, resume, reopen, reschedule, complete a node),
 * deleting a log, copying the task text and dropping the broadcast listener.
 */
package com.zalnovia.com.main.home.task.detail.detail.presenter;

import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;

import java.util.List;

/**
 * Every method returns void, so an implementation has to report results and failures through its
 * own view reference.
 */
public interface ITaskDetailPresenter {
    /**
     * 请求工单任务详情
     */
    void requestTaskDetail();

    /**
     * 请求工单基本信息
     */
    void requestOrderDetail();

    /**
     * 请求工单收款列表
     */
    void requestOrderProceedsLogs();

    /**
     * 请求工单所有任务
     */
    void requestOrderTasks();

    /**
     * 请求工单任务操作日志
     */
    void requestTaskLogs();

    /**
     * 完成节点
     */
    void completeTask();

    /**
     * 抢单
     */
    void grabTask();

    /**
     * 接单
     */
    void acceptTask();

    /**
     * 修改服务人员
     */
    void assignTask(List<User> handlerList);

    /**
     * 取消挂起
     */
    void cancelSuspendTask();

    /**
     * 重新打开任务
     */
    void reopenTask();

    /**
     * 更新任务预约时间
     */
    void updateTaskTime();

    /**
     * 解除 {@link TaskDetailReceiver} broadcastReceiver 监听
     */
    void unregisterReceiver();

    /**
     * 删除日志记录
     */
    void deleteLog(TaskLog taskLog);

    /**
     * 复制任务文本
     */
    void copyTaskText();
}
