package com.zalnovia.com.common.fragment.multilevel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One option of a multi-level picker: its title, an optional key and its child options (never
 * null). Two options are equal when their titles are, so a picker can find a preselected title.
 */
public class MultiLevelOption implements Parcelable {

    private String mTitle;
    private String mKey;
    /**
     * Starts empty, so a new option has no children instead of a null list.
     */
    private List<MultiLevelOption> mItems = new ArrayList<>();

    public MultiLevelOption() {
    }

    protected MultiLevelOption(Parcel in) {
        mTitle = in.readString();
        mKey = in.readString();
        // Must read in the same order writeToParcel writes: title, key, children. The children are
        // rebuilt recursively through CREATOR.
        mItems = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the contract with the Parcel constructor.
        dest.writeString(mTitle);
        dest.writeString(mKey);
        dest.writeTypedList(mItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MultiLevelOption> CREATOR = new Creator<MultiLevelOption>() {
        @Override
        public MultiLevelOption createFromParcel(Parcel in) {
            return new MultiLevelOption(in);
        }

        @Override
        public MultiLevelOption[] newArray(int size) {
            return new MultiLevelOption[size];
        }
    };

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public List<MultiLevelOption> getItems() {
        return mItems;
    }

    public void setItems(List<MultiLevelOption> items) {
        mItems = items;
    }

    /**
     * Only the title counts. Key and children are ignored, and two options with null titles are
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiLevelOption)) {
            return false;
        }
        String title = ((MultiLevelOption) obj).getTitle();
        return mTitle == null ? title == null : mTitle.equals(title);
    }

    @Override
    public int hashCode() {
        // Matches equals: the hash comes from the title alone, and a null title hashes to 0.
        return mTitle == null ? 0 : mTitle.hashCode();
    }
}
