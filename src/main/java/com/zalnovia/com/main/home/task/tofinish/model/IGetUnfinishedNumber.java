/*
 * Contract for fetching unfinished task counts asynchronously. Success delivers the unparsed JSON
 * array, and failure delivers a result code and message.
 */
package com.zalnovia.com.main.home.task.tofinish.model;

import com.alibaba.fastjson.JSONArray;

public interface IGetUnfinishedNumber {

    void requestUnfinishedNumberList(Callback callback);


    interface Callback {
        void onGetUnfinishedNumberList(JSONArray data);

        void onGetUnfinishedNumberListFailure(int resultCode, String resultMsg);
    }
}
