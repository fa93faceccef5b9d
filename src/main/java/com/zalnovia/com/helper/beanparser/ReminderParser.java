/*
 * Builds a Reminder from JSON: fastjson binds the matching fields, then the category, the client,
 * a contact whose address parts come from flat keys, the creator, the closer, a label for the
 * repeat unit and the SMS settings are filled in by hand. The SMS settings come from a nested
 * remind_sms_config object, while everything else is read from the top level.
 */
package com.zalnovia.com.helper.beanparser;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;
import com.zalnovia.com.main.home.reminder.list.bean.ReminderCategory;
import com.zalnovia.com.main.home.reminder.list.bean.SMSTemplate;

public class ReminderParser {

    public static Reminder parseReminder(JSONObject jsonObject) {
        // 基本信息
        Reminder reminder = JSONObject.toJavaObject(jsonObject, Reminder.class);
        // 类型
        String categoryId = jsonObject.getString("category_id");
        String categoryName = jsonObject.getString("category_name");
        ReminderCategory category = new ReminderCategory();
        category.setCategoryId(categoryId);
        category.setName(categoryName);

        reminder.setCategory(category);
        // 客户
        String clientId = jsonObject.getString("customer_id");
        String clientName = jsonObject.getString("customer_name");
        Client client = new Client(clientId, clientName);
        reminder.setClient(client);
        //联系人
        String contactName = jsonObject.getString("contacter");
        String phonenumber = jsonObject.getString("phone");
        String province = jsonObject.getString("province");
        String city = jsonObject.getString("city");
        String district = jsonObject.getString("district");
        String address = jsonObject.getString("address");
        Contact contact = new Contact();
        contact.setName(contactName);
        contact.setPhoneNumber(phonenumber);
        contact.setProvince(province);
        contact.setCity(city);
        contact.setDistrict(district);
        contact.setAddress(address);
        reminder.setContact(contact);
        // 作者
        int createrId = jsonObject.getIntValue("creater_id");
        String createrName = jsonObject.getString("creater_name");
        User creator = new User(createrId, createrName);
        reminder.setCreator(creator);
        // 关闭人
        String closeUid = jsonObject.getString("close_uname");
        // Only the closer's name is read, so the closer always has id 0; despite its name,
        // closeUid holds that name.
        User closeUser = new User(0, closeUid);
        reminder.setCloser(closeUser);
        // 时间
        int durationUnitType = jsonObject.getIntValue("scheduled_unit");
        reminder.setDurationUnitType(durationUnitType);
        switch (durationUnitType) {
            case 1:
                reminder.setDurationUnit("天");
                break;
            case 2:
                reminder.setDurationUnit("月");
                break;
            case 3:
                reminder.setDurationUnit("年");
                break;
            default:
        }
        // 短信
        JSONObject smsJSON = jsonObject.getJSONObject("remind_sms_config");
        // A missing isSend means no SMS, and a missing day count reads as 0.
        boolean isSendSMS = smsJSON.getBooleanValue("isSend");
        int smsDay = smsJSON.getIntValue("smsRemindDayNum");
        String smsTime = smsJSON.getString("smsRemindTimeString");
        String smsTemplateId = smsJSON.getString("smsTemplateId");
        SMSTemplate smsTemplate = new SMSTemplate();
        smsTemplate.setTemplateId(smsTemplateId);
        reminder.setSMSTemplate(smsTemplate);

        reminder.setSendSMS(isSendSMS);
        reminder.setSMSRemindDay(smsDay);
        reminder.setSMSRemindTime(smsTime);

        return reminder;
    }

}
