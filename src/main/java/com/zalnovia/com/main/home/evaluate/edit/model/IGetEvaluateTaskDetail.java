/*
 * Contract for loading a saved evaluation. The callback receives the overall grade and the parsed
 * items, or a failure code and message.
 */
package com.zalnovia.com.main.home.evaluate.edit.model;

import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskItem;

import java.util.List;

public interface IGetEvaluateTaskDetail {

    interface Callback{
        void onGetEvaluateTaskDetail(int overallGrade, List<EvaluateTaskItem> items);
        void onGetEvaluateTaskDetailFailure(int code,String msg);
    }

    void requestEvaluateTaskDetail(String orderId,Callback callback);
}
