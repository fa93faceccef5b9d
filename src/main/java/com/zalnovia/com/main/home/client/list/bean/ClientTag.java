/*
 * Holds a client tag's id and name, filled by fastjson through the annotated setters or by reading
 * a Parcel, in the same id-then-name order writeToParcel writes. Unlike the group and status
 * beans, tags compare equal by id, so list lookups such as contains or indexOf match tags that are
 * different instances.
 */
package com.zalnovia.com.main.home.client.list.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

public class ClientTag implements Parcelable {

    private String mTagId;
    private String mName;

    /**
     * Gives fastjson a way to create the object before calling the setters.
     */
    public ClientTag() {

    }

    public ClientTag(@NonNull String tagId, @NonNull String name) {
        mTagId = tagId;
        mName = name;
    }

    /* Parcelable */
    protected ClientTag(Parcel in) {
        // Must match writeToParcel's order; swapping one side would swap id and name on arrival.
        mTagId = in.readString();
        mName = in.readString();
    }

    public static final Creator<ClientTag> CREATOR = new Creator<ClientTag>() {
        @Override
        public ClientTag createFromParcel(Parcel in) {
            return new ClientTag(in);
        }

        @Override
        public ClientTag[] newArray(int size) {
            return new ClientTag[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTagId);
        dest.writeString(mName);
    }
    /* Parcelable */

    @Override
    public boolean equals(Object object) {
        boolean isEqual = false;
        if (object instanceof ClientTag) {
            ClientTag tag = (ClientTag) object;
            // Only ids count: tags with id "7" and different names are equal, and any object that
            // is not a ClientTag gives false.
            isEqual = mTagId.equals(tag.getTagId());
        }
        return isEqual;
    }

    public String getTagId() {
        return mTagId;
    }

    /**
     * Maps the JSON key tag_id onto this setter.
     */
    @JSONField(name = "tag_id")
    public void setTagId(String tagId) {
        mTagId = tagId;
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
