/*
 * Holds a reminder category that is filled from JSON, passed in a Parcel, and shown through
 * ICategoryModel by its name. Both getTitle and toString return mName, so adapters that display
 * objects with toString also show the name. The Parcel write order of id, name and sort must match
 * the Parcel constructor.
 */
package com.zalnovia.com.main.home.reminder.list.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.common.adapter.ICategoryModel;

public class ReminderCategory implements ICategoryModel, Parcelable {

    private String mCategoryId;
    private String mName;
    /**
     * The sort value is stored and written to the Parcel, but this class does not use it for any
     * ordering.
     */
    private int mSort;

    public String getCategoryId() {
        return mCategoryId;
    }

    /**
     * Only the id has an explicit JSON key; name and sort use fastjson's default names.
     */
    @JSONField(name = "category_id")
    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getSort() {
        return mSort;
    }

    public void setSort(int sort) {
        mSort = sort;
    }

    public ReminderCategory() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getTitle() {
        // The category's name serves as the title that category pickers using ICategoryModel show.
        return mName;
    }

    @Override
    public String toString() {
        return mName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCategoryId);
        dest.writeString(this.mName);
        dest.writeInt(this.mSort);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them: id, name, then sort.
     */
    protected ReminderCategory(Parcel in) {
        this.mCategoryId = in.readString();
        this.mName = in.readString();
        this.mSort = in.readInt();
    }

    public static final Parcelable.Creator<ReminderCategory> CREATOR = new Parcelable.Creator<ReminderCategory>() {
        @Override
        public ReminderCategory createFromParcel(Parcel source) {
            return new ReminderCategory(source);
        }

        @Override
        public ReminderCategory[] newArray(int size) {
            return new ReminderCategory[size];
        }
    };
}
