package com.zalnovia.com.main.person.role.edit.picker.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice of a role setting picker; the type is the value stored in the role.
 */
public class EditRolePickerItem implements Parcelable {
    private String mTitle;
    private String mSubtitle;
    private int mType;

    public EditRolePickerItem() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them: title, subtitle, type. The two
     * must change together.
     */
    protected EditRolePickerItem(Parcel in) {
        mTitle = in.readString();
        mSubtitle = in.readString();
        mType = in.readInt();
    }

    public static final Creator<EditRolePickerItem> CREATOR = new Creator<EditRolePickerItem>() {
        @Override
        public EditRolePickerItem createFromParcel(Parcel in) {
            return new EditRolePickerItem(in);
        }

        @Override
        public EditRolePickerItem[] newArray(int size) {
            return new EditRolePickerItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mSubtitle);
        dest.writeInt(mType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }
}
