/*
 * Carries a list of devices for a task-detail field, written to and read from a parcel as a typed
 * list after the base field's data.
 */
package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.os.Parcel;

import com.zalnovia.com.common.bean.Device;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailDeviceField extends TaskDetailBaseField {

    private List<Device> mDevices;

    public TaskDetailDeviceField() {
        mDevices = new ArrayList<>();
    }

    public TaskDetailDeviceField(Parcel in) {
        super(in);
        // A fresh list is created before reading because readTypedList fills an existing list
        // instead of returning one.
        mDevices = new ArrayList<>();
        in.readTypedList(mDevices, Device.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(mDevices);
    }

    public List<Device> getDevices() {
        return mDevices;
    }

    public void setDevices(List<Device> devices) {
        mDevices = devices;
    }
}
