/*
 * Holds one employee's position report for the location list: the user, today's finished and
 * unfinished counts, a position, a distance, an address and the report time. Three setters carry
 * fastjson names for differently named JSON keys. It implements Parcelable so it can travel in an
 * Intent to the detail screen.
 */
package com.zalnovia.com.main.home.employeelocation.list.bean;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.common.bean.User;

public class EmployeeLocation implements Parcelable {

    private User mUser;
    private int mCompleteNumber;
    private int mUncompleteNumber;
    private Location mLocation;
    private String mDistance;
    private String mAddress;
    private String mLocateTime;

    public EmployeeLocation() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every later field.
     */
    protected EmployeeLocation(Parcel in) {
        mUser = in.readParcelable(User.class.getClassLoader());
        mCompleteNumber = in.readInt();
        mUncompleteNumber = in.readInt();
        mLocation = in.readParcelable(Location.class.getClassLoader());
        mDistance = in.readString();
        mAddress = in.readString();
        mLocateTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // User must itself be Parcelable; a null user or location is written as null and read back
        // as null.
        dest.writeParcelable(mUser, flags);
        dest.writeInt(mCompleteNumber);
        dest.writeInt(mUncompleteNumber);
        dest.writeParcelable(mLocation, flags);
        dest.writeString(mDistance);
        dest.writeString(mAddress);
        dest.writeString(mLocateTime);
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the fields, so no content flags are reported.
        return 0;
    }

    /**
     * Used by Android to rebuild instances, for example from the detail Intent's extra.
     */
    public static final Creator<EmployeeLocation> CREATOR = new Creator<EmployeeLocation>() {
        @Override
        public EmployeeLocation createFromParcel(Parcel in) {
            return new EmployeeLocation(in);
        }

        @Override
        public EmployeeLocation[] newArray(int size) {
            return new EmployeeLocation[size];
        }
    };

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        this.mUser = user;
    }

    public int getCompleteNumber() {
        return mCompleteNumber;
    }

    /**
     * The JSON key todayFinished fills the finished count; setters without an annotation use
     * fastjson's default name taken from the property.
     */
    @JSONField(name = "todayFinished")
    public void setCompleteNumber(int number) {
        this.mCompleteNumber = number;
    }

    public int getUncompleteNumber() {
        return mUncompleteNumber;
    }

    /**
     * Unfinished count for today, read from the JSON key todayUnfinished.
     */
    @JSONField(name = "todayUnfinished")
    public void setUncompleteNumber(int number) {
        this.mUncompleteNumber = number;
    }

    public Location getLocation() {
        return mLocation;
    }

    public void setLocation(Location location) {
        this.mLocation = location;
    }

    public String getDistance() {
        return mDistance;
    }

    public void setDistance(String mDistance) {
        this.mDistance = mDistance;
    }

    public String getAddress() {
        return mAddress;
    }

    /**
     * Address text, read from the JSON key locate_addr.
     */
    @JSONField(name = "locate_addr")
    public void setAddress(String address) {
        this.mAddress = address;
    }

    public String getLocateTime() {
        return mLocateTime;
    }

    public void setLocateTime(String locateTime) {
        this.mLocateTime = locateTime;
    }
}
