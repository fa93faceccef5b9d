/*
 * Turns a Reminder into a JSON body for a new reminder and sends it asynchronously through
 * HTTPMgr. Reminder settings sit at the top level and SMS settings sit in a nested remindSmsConfig
 * object. When SMS is enabled, an absolute send time is also computed from the remind date, the
 * SMS time of day and the SMS day count. On success it broadcasts CREATE_REMINDER_BROADCAST and
 * then notifies the callback; on failure it only forwards the error code and message.
 */
package com.zalnovia.com.main.home.reminder.edit.edit.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;
import com.zalnovia.com.utils.DateUtil;

import java.text.ParseException;
import java.util.Date;

public class CreateReminderService implements ICreateReminder {

    @Override
    public void createReminder(Reminder reminder, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("remindDate", reminder.getRemindTime());
        // Category and client are dereferenced directly, so both must be non-null;
        // EditReminderPresenter.isValidInfo rejects a null category or client before calling this.
        params.put("categoryId", reminder.getCategory().getCategoryId());
        params.put("customerId", reminder.getClient().getClientId());
        params.put("remindType", reminder.getRemindType());
        params.put("scheduledValue", reminder.getDuration());
        params.put("scheduledUnit", reminder.getDurationUnitType());

        // When the remark is null or empty, the note key is left out entirely rather than sent as
        // an empty string.
        if (!TextUtils.isEmpty(reminder.getRemark())) {
            params.put("note", reminder.getRemark());
        }

        JSONObject remindSmsConfig = new JSONObject();
        // isSend is always present, but the template id, time and day fields are added only when
        // it is true.
        remindSmsConfig.put("isSend", reminder.isSendSMS());
        if (reminder.isSendSMS()) {
            remindSmsConfig.put("smsTemplateId", reminder.getSMSTemplate().getTemplateId());
            remindSmsConfig.put("smsRemindTimeString", reminder.getSMSRemindTime());
            remindSmsConfig.put("smsRemindDayNum", reminder.getSMSRemindDay());

            // The remind date and SMS time are joined with a space, so together they must match
            // the "yyyy-MM-dd HH:mm" pattern parsed below.
            String smsRemindFullTime = reminder.getRemindTime() + " " + reminder.getSMSRemindTime();
            // The negated day count goes to beforeDay on the app's Date wrapper, and the result is
            // formatted with seconds. If parsing fails, the trace is printed and only
            // smsRemindFullTime is missing; the request is still sent.
            try {
                Date date = DateUtil.getDate(smsRemindFullTime, "yyyy-MM-dd HH:mm");
                remindSmsConfig.put("smsRemindFullTime", DateUtil.formatDate(
                        new com.zalnovia.com.common.bean.Date(date).beforeDay(-reminder.getSMSRemindDay()),
                        "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        params.put("remindSmsConfig", remindSmsConfig);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://reminder-service.example/api/app/internal/remind/add")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject result, int code) {
                // The broadcast goes out before the callback and is sent even when the callback is
                // null.
                BroadcastSender.sendBroadCast("CREATE_REMINDER_BROADCAST");
                if (callback != null) {
                    callback.onCreateReminderSuccess();
                }
            }

            @Override
            public void failure(int errorCode, String error) {
                // Failure sends no broadcast and does nothing when the callback is null.
                if (callback != null) {
                    callback.onCreateReminderFailure(errorCode, error);
                }
            }
        });
    }
}
