/*
 * Contract for requesting summed SKU quantities by ext id, with results delivered asynchronously
 * through Callback.
 */
package com.zalnovia.com.main.home.task.detail.outbound.edit.model;

import com.alibaba.fastjson.JSONArray;

public interface IGetSKUSum {
    void requestSKUSum(String extId,Callback callback);

    interface Callback{
        void onGetSKUSum(JSONArray skuSumList);
        void onFailure(int code, String errorMessage);
    }
}
