/*
 * Contract for submitting an evaluation. evaluateTask reports through Callback, either success
 * with no data or a failure code and message.
 */
package com.zalnovia.com.main.home.evaluate.edit.model;

import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskItem;

import java.util.List;

public interface IEvaluateTask {
    interface Callback{
        void onEvaluateTaskSuccess();
        void onEvaluateTaskFailure(int code,String msg);
    }

    void evaluateTask(String orderId,int overallGrade,List<EvaluateTaskItem> items,Callback callback);
}
