/*
 * Declares the task actions a caller can request: grab, accept, return to the previous node,
 * change handlers and status handling, plus writeLog. Each action is asynchronous and reports
 * through Callback, while writeLog reports nothing. Callback is a class with empty method bodies,
 * so a caller subclasses it and overrides only the outcomes it cares about.
 */
package com.zalnovia.com.main.home.task.detail.detail.model;

import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;

import java.util.List;

/**
 * 任务操作
 */
public interface IHandleTask {

    /**
     * 抢单
     */
    void grabTask(Task task, Callback callback);

    /**
     * 接受任务派单
     */
    void acceptTask(Task task, Callback callback);

    /**
     * 任务退回至上一节点
     */
    void returnTaskNode(Task task, Callback callback);

    /**
     * 修改任务处理人
     */
    void assignTask(Task task, List<User> users, Callback callback);

    /**
     * 处理任务
     */
    void handleTask(Task task, int handleType, Callback callback);

    /**
     * 写日志（该日志不处理任何回调）
     * @param task      日志所关联的任务对象
     * @param String    日志内容
     * @param users     @目的人员
     */
    void writeLog(Task task, String String, List<User> users);

    /**
     * Being a class rather than an interface, Callback lets an anonymous subclass override just
     * one pair, such as onHandleTaskSuccess and onHandleTaskFailure, and leave the rest as no-ops.
     * The handleType argument lets a single subclass tell the status actions apart.
     */
    class Callback {
        public void onGrabTaskSuccess(Task task) {}
        public void onGrabTaskFailure(Task task, int error, String errorMsg) {}
        public void onAcceptTaskSuccess(Task task) {}
        public void onAcceptTaskFailure(Task task, int error, String errorMsg) {}
        public void onReturnTaskNodeSuccess(Task task) {}
        public void onReturnTaskNodeFailure(Task task, int error, String errorMsg) {}
        public void onAssignTaskSuccess(Task task) {}
        public void onAssignTaskFailure(Task task, int error, String errorMsg) {}
        public void onHandleTaskSuccess(Task task, int handleType) {}
        public void onHandleTaskFailure(Task task, int handleType, int error, String errorMsg) {}
    }
}
