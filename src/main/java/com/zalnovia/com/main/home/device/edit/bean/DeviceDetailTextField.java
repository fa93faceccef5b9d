package com.zalnovia.com.main.home.device.edit.bean;

import android.os.Parcel;

/**
 * Text field of the device form: the value is one string (a scanned serial number or repair code,
 * or any typed text).
 */
public class DeviceDetailTextField extends DeviceDetailBaseField {

    private String mContent;

    public DeviceDetailTextField() {
    }

    /**
     * Reads in the same order writeToParcel writes: the base fields first, then the content
     * string, which may be null.
     */
    public DeviceDetailTextField(Parcel in) {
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
