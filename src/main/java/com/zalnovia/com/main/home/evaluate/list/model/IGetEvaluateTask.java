/*
 * Contract for fetching one page of evaluated tasks, with results and failures delivered later
 * through Callback instead of a return value.
 */
package com.zalnovia.com.main.home.evaluate.list.model;

import com.zalnovia.com.main.home.evaluate.list.bean.EvaluateTask;

import java.util.List;

public interface IGetEvaluateTask {

    void requestTasks(int type, String startTime, String endTime, int page, int limit, Callback callback);

    interface Callback {

        void onGetEvaluatesTasks(List<EvaluateTask> tasks, int page, int count, int waiting, int good, int normal, int bad);

        void onGetEvaluatesTasksFailure(int code, String msg);
    }
}
