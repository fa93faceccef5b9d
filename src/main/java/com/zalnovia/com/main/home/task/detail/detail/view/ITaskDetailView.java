/*
 * Callback contract a task detail screen implements so the presenter can report the outcome of
 * each request: task detail, accept, assign, grab, handle, node completion, order detail and its
 * tasks, task logs, time updates, log deletion and order proceeds logs. Each request has a success
 * method and a failure method that carries a numeric code and a text message. Several failure
 * methods also pass back the task or log the request was about.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.detail.detail.bean.Order;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;

import java.util.List;

public interface ITaskDetailView {
    void onGetTaskDetail(Task task, boolean didUpdateTask);
    void onGetTaskDetailFailure(int code, String info);
    void onAcceptTaskSuccess(Task task);
    void onAcceptTaskFailure(Task task, int code, String info);
    void onAssignTaskSuccess(Task task);
    void onAssignTaskFailure(Task task, int code, String info);
    /**
     * Unlike most success callbacks here, this one receives no data.
     */
    void onCompleteNodeSuccess();
    void onCompleteNodeFailure(Task task, int code, String info);
    void onGetOrderDetail(Order order);
    void onGetOrderDetailFailure(int code, String info);
    void onGetOrderTasks(List<Task> tasks);
    void onGetOrderTasksFailure(int code, String info);
    void onGetTaskLogs(List<TaskLog> logs);
    void onGetTaskLogsFailure(int code, String info);
    void onUpdateTaskTimeSuccess();
    void onUpdateTaskTimeFailure(int code, String info);
    void onHandleTaskSuccess(Task result);
    void onHandleTaskFailure(Task task, int code, String info);
    void onDeleteLogSuccess(TaskLog log);
    void onDeleteLogFailure(TaskLog log, int code, String info);
    void onGrabTaskSuccess(Task task);
    void onGrabTaskFailure(Task task, int code, String info);
    void onGetOrderProceedsLogs(List<ProceedsLog> logs);
    void onGetOrderProceedsLogsFailure(int code, String info);
}
