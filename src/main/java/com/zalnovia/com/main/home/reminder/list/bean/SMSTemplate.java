/*
 * Holds an SMS template, with id, name and content, filled from JSON and passed in a Parcel as
 * part of a Reminder. Each setter names its JSON key explicitly. toString returns the name, so a
 * list that shows objects through toString shows the template name. writeToParcel and the Parcel
 * constructor must keep the same order of fields: id, name, then content.
 */
package com.zalnovia.com.main.home.reminder.list.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class SMSTemplate implements Parcelable {

    private String mTemplateId;
    private String mName;
    /**
     * The content is kept exactly as received; this class does not fill or format the template
     * text.
     */
    private String mContent;

    public String getTemplateId() {
        return mTemplateId;
    }

    @JSONField(name = "template_id")
    public void setTemplateId(String templateId) {
        mTemplateId = templateId;
    }

    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    public String getContent() {
        return mContent;
    }

    @JSONField(name = "content")
    public void setContent(String content) {
        mContent = content;
    }

    public SMSTemplate() {
    }

    @Override
    public String toString() {
        // Showing the template in a default adapter or spinner displays its name, not its content.
        return mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTemplateId);
        dest.writeString(this.mName);
        dest.writeString(this.mContent);
    }

    /**
     * The three strings are read back in the same order writeToParcel wrote them.
     */
    protected SMSTemplate(Parcel in) {
        this.mTemplateId = in.readString();
        this.mName = in.readString();
        this.mContent = in.readString();
    }

    public static final Parcelable.Creator<SMSTemplate> CREATOR = new Parcelable.Creator<SMSTemplate>() {
        @Override
        public SMSTemplate createFromParcel(Parcel source) {
            return new SMSTemplate(source);
        }

        @Override
        public SMSTemplate[] newArray(int size) {
            return new SMSTemplate[size];
        }
    };
}
