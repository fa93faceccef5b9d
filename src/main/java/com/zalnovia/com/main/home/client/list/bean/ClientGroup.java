/*
 * Holds a client group's id and name, filled either by fastjson through the annotated setters or
 * by reading a Parcel. The Parcel constructor reads the two strings in the order writeToParcel
 * writes them, id then name, so both sides must change together.
 */
package com.zalnovia.com.main.home.client.list.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

public class ClientGroup implements Parcelable {

    private String mGroupId;
    private String mName;

    /**
     * Gives fastjson a way to create the object before calling the setters.
     */
    public ClientGroup() {

    }

    public ClientGroup(@NonNull String groupId, @NonNull String name) {
        mGroupId = groupId;
        mName = name;
    }

    /* Parcelable */
    protected ClientGroup(Parcel in) {
        // Must match writeToParcel's order; swapping one side would swap id and name on arrival.
        mGroupId = in.readString();
        mName = in.readString();
    }

    public static final Creator<ClientGroup> CREATOR = new Creator<ClientGroup>() {
        @Override
        public ClientGroup createFromParcel(Parcel in) {
            return new ClientGroup(in);
        }

        @Override
        public ClientGroup[] newArray(int size) {
            return new ClientGroup[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mGroupId);
        dest.writeString(mName);
    }
    /* Parcelable */

    public String getGroupId() {
        return mGroupId;
    }

    /**
     * Maps the JSON key group_id onto this setter.
     */
    @JSONField(name = "group_id")
    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public String getName() {
        return mName;
    }

    /**
     * Maps the JSON key name onto this setter.
     */
    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }
}
