/*
 * Holds a client status's id and name, filled either by fastjson through the annotated setters or
 * by reading a Parcel. The Parcel constructor reads the strings in the order writeToParcel writes
 * them, id then name, so both must change together. Client rows show its name, falling back to
 * "--" when it is empty.
 */
package com.zalnovia.com.main.home.client.list.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

public class ClientStatus implements Parcelable {

    private String mStatusId;
    private String mName;

    /**
     * Gives fastjson a way to create the object before calling the setters.
     */
    public ClientStatus() {

    }

    public ClientStatus(@NonNull String statusId, @NonNull String name) {
        mStatusId = statusId;
        mName = name;
    }

    /* Parcelable */
    protected ClientStatus(Parcel in) {
        // Must match writeToParcel's order; swapping one side would swap id and name on arrival.
        mStatusId = in.readString();
        mName = in.readString();
    }

    public static final Creator<ClientStatus> CREATOR = new Creator<ClientStatus>() {
        @Override
        public ClientStatus createFromParcel(Parcel in) {
            return new ClientStatus(in);
        }

        @Override
        public ClientStatus[] newArray(int size) {
            return new ClientStatus[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mStatusId);
        dest.writeString(mName);
    }
    /* Parcelable */

    public String getStatusId() {
        return mStatusId;
    }

    /**
     * Maps the JSON key status_id onto this setter.
     */
    @JSONField(name = "status_id")
    public void setStatusId(String statusId) {
        mStatusId = statusId;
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
