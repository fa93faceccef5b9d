/*
 * Asks the backend to apply a delete, close or reopen action to a reminder and reports the outcome
 * through IHandleReminder.Callback. The request sends the reminder's id and the given type as
 * handleType. On success it broadcasts HANDLE_REMINDER_BROADCAST before calling back, and the
 * response body is not read. Both callbacks echo the type, so one caller can tell which action
 * finished.
 */
package com.zalnovia.com.main.home.reminder.detail.detail.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class HandleReminderService implements IHandleReminder {

    /**
     * Values sent as handleType; handleReminder passes its type argument through as given.
     */
    public static final int HANDLE_REMINDER_TYPE_DELETE = 1;
    public static final int HANDLE_REMINDER_TYPE_CLOSE = 2;
    public static final int HANDLE_REMINDER_TYPE_REOPEN = 3;


    @Override
    public void handleReminder(final int type, Reminder reminder, final Callback callback) {

        JSONObject params = new JSONObject();
        params.put("remindId", reminder.getReminderId());
        params.put("handleType", type);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://backend.example/api/app/internal/remind/handleStatus")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback() {
            @Override
            public void success(JSON json, int httpCode) {
                // The broadcast goes out even when no callback is supplied.
                BroadcastSender.sendBroadCast("HANDLE_REMINDER_BROADCAST");
                if (callback != null) {
                    callback.onHandleReminderSuccess(type);
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onHandleReminderFailure(type, code, message);
                }
            }
        });
    }
}
