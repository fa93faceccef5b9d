package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.location.Location;
import android.os.Parcel;

/**
 * Location field: the point, its address, and the shown text (content) from the text field.
 */
public class TaskDetailLocationField extends TaskDetailTextField {

    private Location mLocation;
    private String mAddress;

    public TaskDetailLocationField() {
    }

    /**
     * The read order must match writeToParcel: the text field's content (read by super), then the
     * location, then the address.
     */
    public TaskDetailLocationField(Parcel in) {
        super(in);
        mLocation = in.readParcelable(Location.class.getClassLoader());
        mAddress = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null location is written as null and read back as null.
        dest.writeParcelable(mLocation, flags);
        dest.writeString(mAddress);
    }

    public Location getLocation() {
        return mLocation;
    }

    public void setLocation(Location location) {
        mLocation = location;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }
}
