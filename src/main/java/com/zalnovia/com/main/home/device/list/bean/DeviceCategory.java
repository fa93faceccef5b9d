/*
 * Holds a category with id, name, cover and model strings. fastjson fills it through the annotated
 * setters, and it travels between Android components as a Parcelable. The Parcel constructor reads
 * the fields in the same order writeToParcel writes them, so any new field must be added at the
 * same position in both.
 */
package com.zalnovia.com.main.home.device.list.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceCategory implements Parcelable {

    private String mCategoryId;
    private String mName;
    private String mCover;
    private String mModel;

    /**
     * An empty constructor gives fastjson an object to fill through the setters.
     */
    public DeviceCategory() {

    }

    public DeviceCategory(String categoryId, String name) {
        mCategoryId = categoryId;
        mName = name;
    }

    /**
     * The read order must mirror writeToParcel exactly, or the values end up in the wrong fields.
     */
    protected DeviceCategory(Parcel in) {
        mCategoryId = in.readString();
        mName = in.readString();
        mCover = in.readString();
        mModel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCategoryId);
        dest.writeString(mName);
        dest.writeString(mCover);
        dest.writeString(mModel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<DeviceCategory> CREATOR = new Creator<DeviceCategory>() {
        @Override
        public DeviceCategory createFromParcel(Parcel in) {
            return new DeviceCategory(in);
        }

        @Override
        public DeviceCategory[] newArray(int size) {
            return new DeviceCategory[size];
        }
    };

    public String getCategoryId() {
        return mCategoryId;
    }

    /**
     * The JSON key brand_id, not a category key, fills the category id.
     */
    @JSONField(name = "brand_id")
    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    public String getCover() {
        return mCover;
    }

    @JSONField(name = "cover")
    public void setCover(String cover) {
        mCover = cover;
    }

    public String getModel() {
        return mModel;
    }

    @JSONField(name = "model")
    public void setModel(String model) {
        mModel = model;
    }
}
