/*
 * Carries a department or outlet record that fastjson fills through annotated setters and that is
 * passed between components as a Parcelable, with equality based only on the numeric id.
 */
package com.zalnovia.com.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class Department implements Parcelable {

    /**
     * Values for mType: 1 marks a department and 2 an outlet.
     */
    public static final int TYPE_DEPARTMENT = 1;
    public static final int TYPE_OUTLET = 2;

    // Marks values that are one of TYPE_DEPARTMENT / TYPE_OUTLET
    @interface DepartmentType{
    }

    /**
     * Sole basis of equals.
     */
    private int mDepartmentId;
    private String mName;
    /**
     * Id of the enclosing department, from the parent_id key.
     */
    private int mParentId;
    private int mType;
    private int mOutletId;

    public Department() {
    }

    /**
     * Reads in the order writeToParcel writes: id, name, parent id, type, outlet id.
     */
    protected Department(Parcel in) {
        mDepartmentId = in.readInt();
        mName = in.readString();
        mParentId = in.readInt();
        mType = in.readInt();
        mOutletId = in.readInt();
    }

    public static final Creator<Department> CREATOR = new Creator<Department>() {
        @Override
        public Department createFromParcel(Parcel in) {
            return new Department(in);
        }

        @Override
        public Department[] newArray(int size) {
            return new Department[size];
        }
    };

    /**
     * Two departments with the same id are equal even if their names or types differ; an argument
     * of any other type gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Department) {
            return mDepartmentId == ((Department) obj).getDepartmentId();
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mDepartmentId);
        dest.writeString(mName);
        dest.writeInt(mParentId);
        dest.writeInt(mType);
        dest.writeInt(mOutletId);
    }

    public int getDepartmentId() {
        return mDepartmentId;
    }

    @JSONField(name = "dep_id")
    public void setDepartmentId(int departmentId) {
        mDepartmentId = departmentId;
    }

    public String getName() {
        return mName;
    }

    @JSONField(name = "dep_name")
    public void setName(String name) {
        mName = name;
    }

    public int getParentId() {
        return mParentId;
    }

    @JSONField(name = "parent_id")
    public void setParentId(int parentId) {
        mParentId = parentId;
    }

    public int getType() {
        return mType;
    }

    @JSONField(name = "type")
    public void setType(int type) {
        mType = type;
    }

    public int getOutletId() {
        return mOutletId;
    }

    /**
     * The outlet id comes from the net_id key.
     */
    @JSONField(name = "net_id")
    public void setOutletId(int outletId) {
        mOutletId = outletId;
    }
}
