package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a node was handled: coordinates, address, a tip (distance to the client) and whether the
 * place was out of range (excp).
 */
public class TaskHandleSite implements Parcelable {

    /**
     * Coordinates are kept as strings. Nothing here parses or range-checks them.
     */
    private String mLatitude;
    private String mLongitude;
    private String mAddress;
    private String mTips;
    private boolean mExcp;

    public static final Creator<TaskHandleSite> CREATOR = new Creator<TaskHandleSite>() {
        @Override
        public TaskHandleSite createFromParcel(Parcel in) {
            return new TaskHandleSite(in);
        }

        @Override
        public TaskHandleSite[] newArray(int size) {
            return new TaskHandleSite[size];
        }
    };

    /**
     * For building a site through the setters. Every field starts null or false.
     */
    public TaskHandleSite() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. A change to one must be made to
     * both.
     */
    protected TaskHandleSite(Parcel in) {
        mLatitude = in.readString();
        mLongitude = in.readString();
        mAddress = in.readString();
        mTips = in.readString();
        // The flag travels as a byte: 1 for true, 0 for false.
        mExcp = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLatitude);
        dest.writeString(mLongitude);
        dest.writeString(mAddress);
        dest.writeString(mTips);
        dest.writeByte((byte) (mExcp ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getTips() {
        return mTips;
    }

    public void setTips(String tips) {
        mTips = tips;
    }

    public boolean isExcp() {
        return mExcp;
    }

    public void setExcp(boolean excp) {
        mExcp = excp;
    }
}
