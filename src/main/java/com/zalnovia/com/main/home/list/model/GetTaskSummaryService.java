/*
 * Fetches the home page's task counts from the server and hands the seven numbers to a
 * caller-supplied callback. The request carries an empty parameter object. On success each count
 * is read from its own JSON key, and then the login user's grab-task flag is cleared. A failed
 * request delivers nothing to the callback.
 */
package com.zalnovia.com.main.home.list.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetTaskSummaryService implements IGetTasksSummary {

    @Override
    public void requestTaskSummary(final Callback callback) {
        JSONObject params = new JSONObject();
        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/task/overview")
                .build(), new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject json, int code) {
                // fastjson's getIntValue yields 0 when a key is absent, so a partial response
                // still reports every count, with the missing ones as zero.
                int pendingCompleteNumber = json.getIntValue("daiwancheng");
                int pendingReceiveNumber = json.getIntValue("daijieshou");
                int suspendedNumber = json.getIntValue("yiguaqi");
                int overdueNumber = json.getIntValue("yichaoshi");
                int toDoNumber = json.getIntValue("daiban");
                int toAssignNumber = json.getIntValue("daizhipai");
                int reminderNumber = json.getIntValue("customerRemind");

                if (callback != null) {
                    callback.onGetTaskSummary(pendingCompleteNumber, pendingReceiveNumber, suspendedNumber, overdueNumber, toDoNumber, toAssignNumber, reminderNumber);
                }
                // Runs after the callback, and also when the callback is null.
                DataHandler.getInstance().getUserDataHandler().getLoginUser().setGrabTask(false);
            }

            @Override
            public void failure(int code, String error) {

            }
        });
    }
}
