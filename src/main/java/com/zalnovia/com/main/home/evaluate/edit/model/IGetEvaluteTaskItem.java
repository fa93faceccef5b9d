/*
 * Contract for fetching the evaluation item list, delivered through Callback as items or as a
 * failure code and message.
 */
package com.zalnovia.com.main.home.evaluate.edit.model;

import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskItem;

import java.util.List;

public interface IGetEvaluteTaskItem {

    interface Callback{
        void onGetItems(List<EvaluateTaskItem> items);
        void onGetItemsFailure(int requestCode,String msg);
    }

    void requestItems(Callback callback);

}
