/*
 * Sends changes to an existing reminder, building the same JSON body as CreateReminderService plus
 * the remindId of the reminder being edited. The fields are read from the Reminder, the optional
 * note and nested SMS config are added, and the body is posted asynchronously via HTTPMgr. A
 * successful response emits EDIT_REMINDER_BROADCAST and then calls the callback's success method.
 * A failed response passes the error code and message straight to the callback, with no broadcast.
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

public class EditReminderService implements IEditReminder {

    @Override
    public void editReminder(Reminder reminder, final Callback callback) {
        JSONObject params = new JSONObject();
        // remindId comes first and is what separates this body from the create request.
        params.put("remindId", reminder.getReminderId());
        params.put("remindDate", reminder.getRemindTime());
        // Category and client must be non-null here; the presenter's validation guarantees both
        // before editReminder is reached.
        params.put("categoryId", reminder.getCategory().getCategoryId());
        params.put("customerId", reminder.getClient().getClientId());
        params.put("remindType", reminder.getRemindType());
        params.put("scheduledValue", reminder.getDuration());
        params.put("scheduledUnit", reminder.getDurationUnitType());

        // A null or empty remark omits note from the body rather than sending an empty value.
        if (!TextUtils.isEmpty(reminder.getRemark())) {
            params.put("note", reminder.getRemark());
        }

        JSONObject remindSmsConfig = new JSONObject();
        // isSend is written in every case; template, time of day, day count and full time are
        // written only when SMS sending is on.
        remindSmsConfig.put("isSend", reminder.isSendSMS());
        if (reminder.isSendSMS()) {
            remindSmsConfig.put("smsTemplateId", reminder.getSMSTemplate().getTemplateId());
            remindSmsConfig.put("smsRemindTimeString", reminder.getSMSRemindTime());
            remindSmsConfig.put("smsRemindDayNum", reminder.getSMSRemindDay());

            // The remind date plus a space plus the SMS time has to parse as "yyyy-MM-dd HH:mm";
            // any other shape throws ParseException.
            String smsRemindFullTime = reminder.getRemindTime() + " " + reminder.getSMSRemindTime();
            // The parsed moment is shifted by beforeDay with the negated SMS day count and
            // formatted as "yyyy-MM-dd HH:mm:ss". A parse error only drops smsRemindFullTime; the
            // remaining fields are still posted.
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
                .url("https://reminder-service.example/api/app/internal/remind/edit")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject result, int code) {
                // The broadcast is sent before the callback and does not depend on the callback
                // being set.
                BroadcastSender.sendBroadCast("EDIT_REMINDER_BROADCAST");
                if (callback != null) {
                    callback.onEditReminderSuccess();
                }
            }

            @Override
            public void failure(int errorCode, String error) {
                if (callback != null) {
                    callback.onEditReminderFailure(errorCode, error);
                }
            }
        });
    }
}
