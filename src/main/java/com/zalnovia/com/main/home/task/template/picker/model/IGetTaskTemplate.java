/*
 * Contract for loading task templates asynchronously; the callback receives either the raw JSON
 * array or an error code and message.
 */
package com.zalnovia.com.main.home.task.template.picker.model;

import com.alibaba.fastjson.JSONArray;

public interface IGetTaskTemplate {
    void requestTemplates(Callback callback);

    interface Callback {
        void onGetTemplates(JSONArray array);
        void onGetTemplatesFailure(int code, String errMsg);
    }
}
