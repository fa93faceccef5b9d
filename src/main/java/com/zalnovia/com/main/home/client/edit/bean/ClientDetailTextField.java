package com.zalnovia.com.main.home.client.edit.bean;

import android.os.Parcel;

/**
 * A field whose value is one piece of text; option fields extend it and keep their joined choice
 * text here as well.
 */
public class ClientDetailTextField extends ClientDetailBaseField {

    private String mContent;

    public ClientDetailTextField() {}

    /**
     * The content is read after the base fields, in the same order writeToParcel writes it.
     */
    public ClientDetailTextField(Parcel in) {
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
