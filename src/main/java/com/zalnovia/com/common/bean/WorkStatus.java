/*
 * Holds a work status (its id, display text and color string), read from the JSON keys id, text
 * and color, passed between components as a Parcelable, and shown as a category whose title and
 * string form are both its text.
 */
package com.zalnovia.com.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.common.adapter.ICategoryModel;

public class WorkStatus implements Parcelable, ICategoryModel {

    private int mStatusId;
    private String mText;
    private String mColor;

    public WorkStatus() {}

    protected WorkStatus(Parcel in) {
        mStatusId = in.readInt();
        mText = in.readString();
        mColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, text, color) must match the read order in the Parcel constructor.
        dest.writeInt(mStatusId);
        dest.writeString(mText);
        dest.writeString(mColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkStatus> CREATOR = new Creator<WorkStatus>() {
        @Override
        public WorkStatus createFromParcel(Parcel in) {
            return new WorkStatus(in);
        }

        @Override
        public WorkStatus[] newArray(int size) {
            return new WorkStatus[size];
        }
    };

    public int getStatusId() {
        return mStatusId;
    }

    @JSONField(name = "id")
    public void setStatusId(int mStatusId) {
        this.mStatusId = mStatusId;
    }

    public String getText() {
        return mText;
    }

    @JSONField(name = "text")
    public void setText(String mText) {
        this.mText = mText;
    }

    public String getColor() {
        return mColor;
    }

    @JSONField(name = "color")
    public void setColor(String mColor) {
        this.mColor = mColor;
    }

    /**
     * Returns the display text, so anything that prints the object shows the label; this is null
     * when no text has been set.
     */
    @Override
    public String toString() {
        return mText;
    }

    /**
     * The ICategoryModel title is the same text that toString returns.
     */
    @Override
    public String getTitle() {
        return mText;
    }
}
