/*
 * Holds one reminder, filled from JSON by fastjson and passed between screens as a Parcelable.
 * Setters marked with @JSONField name their JSON keys, such as remind_id or scheduled_value.
 * Setters without the annotation use the property name that fastjson derives from the setter.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order and
 * with the same types, so a new field has to be added at the same position in both. Nested objects
 * go through writeParcelable and readParcelable, so they may be null.
 */
package com.zalnovia.com.main.home.reminder.list.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.User;

public class Reminder implements Parcelable {

    /**
     * 提醒类型：一次性提醒
     */
    public static final int REMINDER_TYPE_ONCE = 1;
    /**
     * 提醒类型：周期性提醒
     */
    public static final int REMINDER_TYPE_CYCLE = 2;
    /**
     * 提醒状态：进行中
     */
    public static final int REMINDER_STATUS_IN_HAND = 1;
    /**
     * 提醒状态：已关闭
     */
    public static final int REMINDER_STATUS_CLOSED = 2;
    /**
     * 提醒单位：日
     */
    public static final int REMINDER_DURATION_UNIT_TYPE_DAY = 1;
    /**
     * 提醒单位：月
     */
    public static final int REMINDER_DURATION_UNIT_TYPE_MONTH = 2;
    /**
     * 提醒单位：年
     */
    public static final int REMINDER_DURATION_UNIT_TYPE_YEAR = 3;

    /**
     * Read from the JSON key remind_id; this identifies the reminder in the closing and detail
     * flows that receive it.
     */
    private String mReminderId;
    /**
     * Filled from remind_date and kept as the raw string; nothing here parses it.
     */
    private String mRemindTime;
    /**
     * Holds REMINDER_TYPE_ONCE or REMINDER_TYPE_CYCLE, although the setter accepts any int.
     */
    private int mRemindType;
    /**
     * Holds REMINDER_STATUS_IN_HAND or REMINDER_STATUS_CLOSED; nothing here enforces that.
     */
    private int mStatus;

    /**
     * 提醒事件分类
     */
    private ReminderCategory mCategory;

    /**
     * 目标客户
     */
    private Client mClient;

    /**
     * 目标联系人
     */
    private Contact mContact;

    /**
     * 提醒备注
     */
    private String mRemark;

    /**
     * 创建人
     */
    private User mCreator;
    /**
     * Creation and close times are kept as the strings received, with no date handling in this
     * class.
     */
    private String mCreateTime;

    /**
     * 关闭人
     */
    private User mCloser;
    private String mCloseTime;

    /**
     * 周期类型提醒时间数量
     */
    private int mDuration;
    /**
     * 提醒时间单位类型
     */
    private int mDurationUnitType;
    /**
     * 提醒时间单位
     */
    private String mDurationUnit;

    /**
     * 是否发送短信通知
     */
    private boolean mIsSendSMS;
    /**
     * 短信提醒天数
     */
    private int mSMSRemindDay;
    /**
     * 短信通知时间
     */
    private String mSMSRemindTime;
    private SMSTemplate mSMSTemplate;

    public String getReminderId() {
        return mReminderId;
    }

    @JSONField(name = "remind_id")
    public void setReminderId(String reminderId) {
        mReminderId = reminderId;
    }

    public String getRemindTime() {
        return mRemindTime;
    }

    @JSONField(name = "remind_date")
    public void setRemindTime(String remindTime) {
        mRemindTime = remindTime;
    }

    public int getRemindType() {
        return mRemindType;
    }

    @JSONField(name = "remind_type")
    public void setRemindType(int remindType) {
        mRemindType = remindType;
    }

    public int getStatus() {
        return mStatus;
    }

    @JSONField(name = "status")
    public void setStatus(int status) {
        mStatus = status;
    }

    public ReminderCategory getCategory() {
        return mCategory;
    }

    /**
     * This setter has no explicit JSON key, so fastjson matches it by the property name derived
     * from the setter, as with the other unannotated setters.
     */
    public void setCategory(ReminderCategory category) {
        mCategory = category;
    }

    public Client getClient() {
        return mClient;
    }

    public void setClient(Client client) {
        mClient = client;
    }

    public Contact getContact() {
        return mContact;
    }

    public void setContact(Contact contact) {
        mContact = contact;
    }

    public String getRemark() {
        return mRemark;
    }

    @JSONField(name = "note")
    public void setRemark(String remark) {
        mRemark = remark;
    }

    public User getCreator() {
        return mCreator;
    }

    public void setCreator(User creator) {
        mCreator = creator;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    @JSONField(name = "create_time")
    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public User getCloser() {
        return mCloser;
    }

    public void setCloser(User closer) {
        mCloser = closer;
    }

    public String getCloseTime() {
        return mCloseTime;
    }

    @JSONField(name = "close_time")
    public void setCloseTime(String closeTime) {
        mCloseTime = closeTime;
    }

    public int getDuration() {
        return mDuration;
    }

    @JSONField(name = "scheduled_value")
    public void setDuration(int duration) {
        mDuration = duration;
    }

    public int getDurationUnitType() {
        return mDurationUnitType;
    }

    public void setDurationUnitType(int durationUnitType) {
        mDurationUnitType = durationUnitType;
    }

    public String getDurationUnit() {
        return mDurationUnit;
    }

    public void setDurationUnit(String durationUnit) {
        mDurationUnit = durationUnit;
    }

    public boolean isSendSMS() {
        return mIsSendSMS;
    }

    public void setSendSMS(boolean sendSMS) {
        mIsSendSMS = sendSMS;
    }

    public int getSMSRemindDay() {
        return mSMSRemindDay;
    }

    public void setSMSRemindDay(int SMSRemindDay) {
        mSMSRemindDay = SMSRemindDay;
    }

    public String getSMSRemindTime() {
        return mSMSRemindTime;
    }

    public void setSMSRemindTime(String SMSRemindTime) {
        mSMSRemindTime = SMSRemindTime;
    }

    public SMSTemplate getSMSTemplate() {
        return mSMSTemplate;
    }

    public void setSMSTemplate(SMSTemplate SMSTemplate) {
        mSMSTemplate = SMSTemplate;
    }

    /**
     * fastjson needs this no-argument constructor to create an instance before it calls the
     * setters.
     */
    public Reminder() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mReminderId);
        dest.writeString(this.mRemindTime);
        dest.writeInt(this.mRemindType);
        dest.writeInt(this.mStatus);
        // writeParcelable writes the nested object's class name followed by its data, and writes a
        // null marker when the field is null.
        dest.writeParcelable(this.mCategory, flags);
        dest.writeParcelable(this.mClient, flags);
        dest.writeParcelable(this.mContact, flags);
        dest.writeString(this.mRemark);
        dest.writeParcelable(this.mCreator, flags);
        dest.writeString(this.mCreateTime);
        dest.writeParcelable(this.mCloser, flags);
        dest.writeString(this.mCloseTime);
        dest.writeInt(this.mDuration);
        dest.writeInt(this.mDurationUnitType);
        dest.writeString(this.mDurationUnit);
        // A Parcel has no boolean write in this form, so the flag is stored as byte 1 or 0 and
        // read back as true for any non-zero byte.
        dest.writeByte(this.mIsSendSMS ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mSMSRemindDay);
        dest.writeString(this.mSMSRemindTime);
        dest.writeParcelable(this.mSMSTemplate, flags);
    }

    /**
     * The reads here mirror writeToParcel one for one; a mismatch would shift every later field
     * and corrupt the rest of the object.
     */
    protected Reminder(Parcel in) {
        this.mReminderId = in.readString();
        this.mRemindTime = in.readString();
        this.mRemindType = in.readInt();
        this.mStatus = in.readInt();
        // An explicit class loader is passed so the app's own Parcelable class can be found while
        // unparceling.
        this.mCategory = in.readParcelable(ReminderCategory.class.getClassLoader());
        this.mClient = in.readParcelable(Client.class.getClassLoader());
        this.mContact = in.readParcelable(Contact.class.getClassLoader());
        this.mRemark = in.readString();
        this.mCreator = in.readParcelable(User.class.getClassLoader());
        this.mCreateTime = in.readString();
        this.mCloser = in.readParcelable(User.class.getClassLoader());
        this.mCloseTime = in.readString();
        this.mDuration = in.readInt();
        this.mDurationUnitType = in.readInt();
        this.mDurationUnit = in.readString();
        this.mIsSendSMS = in.readByte() != 0;
        this.mSMSRemindDay = in.readInt();
        this.mSMSRemindTime = in.readString();
        this.mSMSTemplate = in.readParcelable(SMSTemplate.class.getClassLoader());
    }

    /**
     * Android requires this static CREATOR field to rebuild Reminder objects, and arrays of them,
     * from a Parcel.
     */
    public static final Creator<Reminder> CREATOR = new Creator<Reminder>() {
        @Override
        public Reminder createFromParcel(Parcel source) {
            return new Reminder(source);
        }

        @Override
        public Reminder[] newArray(int size) {
            return new Reminder[size];
        }
    };
}
