/*
 * Builds the request for the reminder list endpoint, sends it through HTTPMgr, turns the returned
 * JSON array into Reminder objects with ReminderParser, and hands them to the caller's Callback
 * along with the server's per-type counts. Both public methods feed into one private
 * requestReminders: a listing sends category, type, page and limit, while a search sends only the
 * key.
 */
package com.zalnovia.com.main.home.reminder.list.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.beanparser.ReminderParser;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Getting Reminder Service Class
 */
public class GetReminderService implements IGetReminder {

    @Override
    public void requestReminders(final String categoryId, final int type, final int page, int limit, final Callback callback) {
        requestReminders(categoryId, null, type, page, limit, callback);
    }

    @Override
    public void searchReminders(String key, int page, int limit, Callback callback) {
        requestReminders(null, key, 0, page, limit, callback);
    }

    /**
     * A non-null key selects search mode: isLimit is false and type, page, limit and categoryId
     * are left out, so the page and limit given to searchReminders are not sent. Otherwise isLimit
     * is true, and categoryId is added only when it is non-null.
     */
    private void requestReminders(String categoryId, String key, final int type, final int page, int limit, final Callback callback) {
        JSONObject params = new JSONObject();
        if (key != null) {
            params.put("key", key);
            params.put("isLimit", false);
        } else {
            if (categoryId != null) {
                params.put("categoryId", categoryId);
            }
            params.put("type", type);
            params.put("page", page);
            params.put("limit", limit);
            params.put("isLimit", true);
        }
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://reminders.example/api/app/internal/remind/list")
                .build();
        // The callback echoes the type and page of this request rather than values from the
        // response, so the caller can tell which list the results belong to; searches report type
        // 0.
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject jsonObject, int code) {
                JSONArray dataArray = jsonObject.getJSONArray("list");
                // count is the total for the requested list, while count0, count2, count4 and
                // count5 match the type codes 0, 2, 4 and 5.
                int reminderCount = jsonObject.getIntValue("count");
                int toDoReminderCount = jsonObject.getIntValue("count0");
                int weekReminderCount = jsonObject.getIntValue("count2");
                int closedReminderCount = jsonObject.getIntValue("count4");
                int allReminderCount = jsonObject.getIntValue("count5");
                List<Reminder> reminders = handleData(dataArray);
                if (callback != null)
                    callback.onGetReminders(reminders, type, page, reminderCount, toDoReminderCount, weekReminderCount, closedReminderCount, allReminderCount);
            }

            @Override
            public void failure(int errorCode, String msg) {
                if (callback != null)
                    callback.onGetRemindersFailure(errorCode, msg);
            }
        });
    }

    /**
     * Parses elements in array order, so the list keeps the server's order; an empty array gives
     * an empty list.
     */
    private List<Reminder> handleData(JSONArray jsonArray) {
        List<Reminder> reminders = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
            Reminder reminder = ReminderParser.parseReminder(jsonObject);
            reminders.add(reminder);
        }
        return reminders;
    }
}
