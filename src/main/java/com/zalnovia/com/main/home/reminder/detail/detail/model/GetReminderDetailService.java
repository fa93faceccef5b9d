/*
 * Fetches one reminder's details from the backend and hands the parsed Reminder to the caller
 * through IGetReminderDetail.Callback. The request carries the reminder id under the key remindId.
 * A non-null JSON body is parsed with ReminderParser, a null body is reported as a failure with
 * code 0 and a fixed message, and request failures pass their code and message through unchanged.
 */
package com.zalnovia.com.main.home.reminder.detail.detail.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.beanparser.ReminderParser;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetReminderDetailService implements IGetReminderDetail {


    @Override
    public void requestReminderDetail(String remindId, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("remindId", remindId);
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://backend.example/api/app/internal/remind/info")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject json, int httpCode) {
                if (json != null) {
                    Reminder reminder = ReminderParser.parseReminder(json);
                    // The callback may be null, in which case the result is dropped.
                    if (callback != null) {
                        callback.onGetReminderDetail(reminder);
                    }
                } else {
                    if (callback != null) {
                        callback.onGetReminderDetailFailure(0, "该提醒不存在");
                    }
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onGetReminderDetailFailure(code, message);
                }
            }
        });
    }
}
