package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.os.Parcel;

/**
 * Text field: the value is one string. Also the base of the date, sign, options, multi-level and
 * address fields, and the field of every type without its own class.
 */
public class TaskDetailTextField extends TaskDetailBaseField {

    private String mContent;

    public TaskDetailTextField() {
    }

    /**
     * Subclasses read their own values after this, so the content must stay the first value read
     * after the base fields.
     */
    public TaskDetailTextField(Parcel in) {
        super(in);
        mContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mContent);
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }
}
