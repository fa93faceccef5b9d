/* Stand-in for the app's Bluetooth printer device (a device, not to be had here): a found printer, its name and the system's BluetoothDevice; the BluetoothSevice stand-in never finds one. */
package com.zalnovia.com.helper.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Bluetooth printer as the scan reports it. Two devices are the same printer when their
 * addresses match, so a printer reported again by the scan is listed once.
 */
public class BLEDevice implements Parcelable {

    private String mName;
    private BluetoothDevice mInfo;

    public BLEDevice(String name, BluetoothDevice info) {
        mName = name;
        mInfo = info;
    }

    protected BLEDevice(Parcel in) {
        mName = in.readString();
        mInfo = in.readParcelable(BluetoothDevice.class.getClassLoader());
    }

    public String getName() {
        return mName;
    }

    public BluetoothDevice getInfo() {
        return mInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BLEDevice) || mInfo == null) {
            return false;
        }
        BLEDevice other = (BLEDevice) o;
        return other.mInfo != null && mInfo.getAddress().equals(other.mInfo.getAddress());
    }

    @Override
    public int hashCode() {
        return mInfo == null ? 0 : mInfo.getAddress().hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeParcelable(mInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BLEDevice> CREATOR = new Creator<BLEDevice>() {
        @Override
        public BLEDevice createFromParcel(Parcel in) {
            return new BLEDevice(in);
        }

        @Override
        public BLEDevice[] newArray(int size) {
            return new BLEDevice[size];
        }
    };
}
