/*
 * Fetches one page of a client's reminders and delivers them to IGetClientReminder.Callback along
 * with paging data. The client id, page and limit go in the request. ReminderParser turns each
 * returned item into a Reminder, and the requested page is passed back beside the list. Failures
 * forward the code and message unchanged.
 */
package com.zalnovia.com.main.home.client.detail.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.beanparser.ReminderParser;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetClientReminderService implements IGetClientReminder {
    @Override
    public void requestReminders(String clientId, final int page, int limit, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("customer_id", clientId);
        params.put("page", page);
        params.put("limit", limit);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.example/api/app/internal/customer/remindList")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int count) {
                // Parsing happens before the callback check, so it runs even when no callback was
                // given.
                List<Reminder> reminders = handleData(data);
                if (null != callback) {
                    // The server's total count is passed where the interface expects total.
                    callback.onGetClientReminders(reminders, page, count);
                }
            }

            @Override
            public void failure(int code, String error) {
                if (null != callback) {
                    callback.onGetClientRemindersFailure(code, error);
                }
            }
        });
    }

    /**
     * Keeps the server's order and builds one Reminder per element. An empty array gives an empty
     * list.
     */
    private List<Reminder> handleData(JSONArray data) {
        List<Reminder> result = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            JSONObject object = (JSONObject) data.get(i);
            Reminder reminder = ReminderParser.parseReminder(object);
            result.add(reminder);
        }
        return result;
    }
}
