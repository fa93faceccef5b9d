/*
 * A storehouse record filled from JSON by fastjson through annotated setters and passed between
 * Android components as a Parcelable. Only the id, name and address go into a Parcel. The manager
 * list is built from a JSON array by setManagerArr and does not survive a parcel round trip.
 * Equality depends only on the id.
 */
package com.zalnovia.com.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class Storehouse implements Parcelable {

    private String mStorehouseId;
    private String mName;
    private String mAddress;
    private List<User> mManagers;

    public Storehouse() {}

    /**
     * The managers are not read here, so getManagers returns null on a copy rebuilt from a Parcel.
     */
    protected Storehouse(Parcel in) {
        mStorehouseId = in.readString();
        mName = in.readString();
        mAddress = in.readString();
    }

    public static final Creator<Storehouse> CREATOR = new Creator<Storehouse>() {
        @Override
        public Storehouse createFromParcel(Parcel in) {
            return new Storehouse(in);
        }

        @Override
        public Storehouse[] newArray(int size) {
            return new Storehouse[size];
        }
    };

    /**
     * Two storehouses are equal when both ids are null or both are equal strings; an object of
     * another type, or one null id against a non-null id, gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Storehouse) {
            Storehouse otherStorehouse = (Storehouse) obj;
            if (mStorehouseId == null && otherStorehouse.getStorehouseId() == null) return true;
            else if (mStorehouseId != null && otherStorehouse.getStorehouseId() != null) return mStorehouseId.equals(otherStorehouse.getStorehouseId());
        }

        return false;
    }

    public String getStorehouseId() {
        return mStorehouseId;
    }

    @JSONField(name = "store_id")
    public void setStorehouseId(String storehouseId) {
        this.mStorehouseId = storehouseId;
    }

    public String getName() {
        return mName;
    }

    @JSONField(name = "store_name")
    public void setName(String name) {
        // A null or empty name is replaced by a fixed default label, so getName does not return
        // empty after JSON parsing; the Parcel constructor sets the field directly and skips this
        // step.
        this.mName = TextUtils.isEmpty(name) ? "我的备件库" : name;
    }

    public String getAddress() {
        return mAddress;
    }

    @JSONField(name = "store_addr")
    public void setAddress(String address) {
        this.mAddress = address;
    }

    /**
     * Each element of the array must be a JSON object, or the cast throws ClassCastException; a
     * null array throws when its size is read. The new list replaces any earlier managers.
     */
    @JSONField(name = "managerArr")
    public void setManagerArr(JSONArray managers) {
        List<User> users = new ArrayList<>();
        for (int i = 0; i < managers.size(); i++) {
            JSONObject usersObj = (JSONObject) managers.get(i);
            // fastjson maps each object onto User through that class's own annotations.
            User user = JSONObject.toJavaObject(usersObj, User.class);
            users.add(user);
        }
        mManagers = users;
    }

    public List<User> getManagers() {
        return mManagers;
    }

    public void setManagers(List<User> managers) {
        this.mManagers = managers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mStorehouseId);
        dest.writeString(mName);
        dest.writeString(mAddress);
    }
}
