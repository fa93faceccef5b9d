package com.zalnovia.com.main.home.evaluate.list.view;

import com.zalnovia.com.main.home.evaluate.list.bean.EvaluateTask;

import java.util.List;

/**
 * The four evaluation lists: waiting, good, normal and bad. Each answer carries the tab's whole
 * gathered list and the four totals; callbacks may come on a network thread.
 */
public interface IEvaluateTasksView {

    /**
     * Reloads every tab, after an evaluation was submitted.
     */
    void reloadTasks();

    /**
     * All four answers share one shape, so any tab's answer can refresh every tab's total.
     */
    void onGetWaitingTasks(List<EvaluateTask> tasks, int page, boolean finished, int waitingTotal, int goodTotal, int normalTotal, int badTotal);

    /**
     * Failures carry only a code and text; implementations that touch views must switch to the UI
     * thread themselves.
     */
    void onGetWaitingTasksFailure(int code, String error);

    void onGetGoodTasks(List<EvaluateTask> tasks, int page, boolean finished, int waitingTotal, int goodTotal, int normalTotal, int badTotal);

    void onGetGoodTasksFailure(int code, String error);

    void onGetNormalTasks(List<EvaluateTask> tasks, int page, boolean finished, int waitingTotal, int goodTotal, int normalTotal, int badTotal);

    void onGetNormalTasksFailure(int code, String error);

    void onGetBadTasks(List<EvaluateTask> tasks, int page, boolean finished, int waitingTotal, int goodTotal, int normalTotal, int badTotal);

    void onGetBadTasksFailure(int code, String error);
}
