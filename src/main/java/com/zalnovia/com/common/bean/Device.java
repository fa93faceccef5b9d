/*
 * Holds one device record that fastjson fills through annotated setters and that is passed between
 * components as a Parcelable. The location setters keep derived strings in step: changing the
 * province, city or district rebuilds mArea, and changing the area or street address rebuilds
 * mFullAddress, so the setters can run in any order and the latest call wins. The principal id and
 * name from JSON are gathered into one lazily created User. Equality is by device id.
 */
package com.zalnovia.com.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.main.home.device.list.bean.DeviceCategory;

public class Device implements Parcelable {

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    /**
     * Identity used by equals; it can be filled from either of two JSON keys.
     */
    private String mDeviceId;
    private String mName;
    private String mRepairCode;
    private String mSerialNumber;
    private String mModel;
    private String mProductDate;
    private String mSaleDate;
    private String mExpireDate;
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * Province, city and district joined with no separator, kept current by their setters.
     */
    private String mArea;
    private String mAddress;
    /**
     * Area followed by the street address, rebuilt by setArea and setAddress.
     */
    private String mFullAddress;
    private String mRemark;
    private DeviceCategory mCategory;
    private User mPrincipal;
    private Client mClient;
    private Contact mContact;
    /**
     * Parcelled as a single byte, 1 for true.
     */
    private boolean isUnderWarranty;

    public Device() {
    }

    /**
     * Reads in the same order writeToParcel writes. Fields are assigned directly, so the address
     * cascade does not run and mArea and mFullAddress are restored as stored.
     */
    protected Device(Parcel in) {
        mDeviceId = in.readString();
        mName = in.readString();
        mRepairCode = in.readString();
        mSerialNumber = in.readString();
        mModel = in.readString();
        mProductDate = in.readString();
        mSaleDate = in.readString();
        mExpireDate = in.readString();
        mProvince = in.readString();
        mCity = in.readString();
        mDistrict = in.readString();
        mArea = in.readString();
        mAddress = in.readString();
        mFullAddress = in.readString();
        mRemark = in.readString();
        mCategory = in.readParcelable(DeviceCategory.class.getClassLoader());
        mPrincipal = in.readParcelable(User.class.getClassLoader());
        mClient = in.readParcelable(Client.class.getClassLoader());
        mContact = in.readParcelable(Contact.class.getClassLoader());
        isUnderWarranty = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDeviceId);
        dest.writeString(mName);
        dest.writeString(mRepairCode);
        dest.writeString(mSerialNumber);
        dest.writeString(mModel);
        dest.writeString(mProductDate);
        dest.writeString(mSaleDate);
        dest.writeString(mExpireDate);
        dest.writeString(mProvince);
        dest.writeString(mCity);
        dest.writeString(mDistrict);
        dest.writeString(mArea);
        dest.writeString(mAddress);
        dest.writeString(mFullAddress);
        dest.writeString(mRemark);
        dest.writeParcelable(mCategory, flags);
        dest.writeParcelable(mPrincipal, flags);
        dest.writeParcelable(mClient, flags);
        dest.writeParcelable(mContact, flags);
        dest.writeByte((byte) (isUnderWarranty ? 1 : 0));
    }

    /**
     * Two devices are equal when their ids are equal strings; an argument of any other type gives
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Device) {
            return mDeviceId.equals(((Device) obj).getDeviceId());
        }
        return false;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Accepts either device_id or id as the JSON key for this value.
     */
    @JSONField(alternateNames = {"device_id", "id"})
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    public String getRepairCode() {
        return mRepairCode;
    }

    @JSONField(name = "code")
    public void setRepairCode(String repairCode) {
        mRepairCode = repairCode;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }

    @JSONField(name = "sno")
    public void setSerialNumber(String serialNumber) {
        mSerialNumber = serialNumber;
    }

    public String getModel() {
        return mModel;
    }

    @JSONField(name = "model")
    public void setModel(String model) {
        mModel = model;
    }

    public String getProductDate() {
        return mProductDate;
    }

    @JSONField(name = "out_time")
    public void setProductDate(String productDate) {
        mProductDate = productDate;
    }

    public String getSaleDate() {
        return mSaleDate;
    }

    @JSONField(name = "sale_time")
    public void setSaleDate(String saleDate) {
        mSaleDate = saleDate;
    }

    public String getExpireDate() {
        return mExpireDate;
    }

    @JSONField(name = "over_time")
    public void setExpireDate(String expireDate) {
        mExpireDate = expireDate;
    }

    public String getProvince() {
        return mProvince;
    }

    /**
     * Rebuilds the area from whichever of province, city and district are non-null, and setArea
     * then rebuilds the full address. Example: province "P", no city, district "D" and address "X"
     * give area "PD" and full address "PDX".
     */
    public void setProvince(String province) {
        mProvince = province;

        String area = "";
        if (null != getProvince()) area += getProvince();
        if (null != getCity()) area += getCity();
        if (null != getDistrict()) area += getDistrict();
        setArea(area);
    }

    public String getCity() {
        return mCity;
    }

    /**
     * Does the same rebuild as setProvince after storing the city.
     */
    public void setCity(String city) {
        mCity = city;

        String area = "";
        if (null != getProvince()) area += getProvince();
        if (null != getCity()) area += getCity();
        if (null != getDistrict()) area += getDistrict();
        setArea(area);
    }

    public String getDistrict() {
        return mDistrict;
    }

    /**
     * Does the same rebuild as setProvince after storing the district.
     */
    public void setDistrict(String district) {
        mDistrict = district;

        String area = "";
        if (null != getProvince()) area += getProvince();
        if (null != getCity()) area += getCity();
        if (null != getDistrict()) area += getDistrict();
        setArea(area);
    }

    public String getArea() {
        return mArea;
    }

    /**
     * Stores the area and joins it with the street address into the full address. A null part is
     * skipped, so if both are null the result is an empty string.
     */
    public void setArea(String area) {
        mArea = area;

        String address = "";
        if (null != getArea()) address += getArea();
        if (null != getAddress()) address += getAddress();
        setFullAddress(address);
    }

    public String getAddress() {
        return mAddress;
    }

    /**
     * Rebuilds the full address from the current area and the new address, assigning the field
     * directly rather than through setFullAddress.
     */
    @JSONField(name = "addr")
    public void setAddress(String address) {
        mAddress = address;

        String fullAddress = "";
        if (null != getArea()) fullAddress += getArea();
        if (null != getAddress()) fullAddress += getAddress();
        mFullAddress = fullAddress;
    }

    public String getFullAddress() {
        return mFullAddress;
    }

    /**
     * A value set here is replaced the next time any location setter runs.
     */
    public void setFullAddress(String fullAddress) {
        mFullAddress = fullAddress;
    }

    public String getRemark() {
        return mRemark;
    }

    @JSONField(name = "note")
    public void setRemark(String remark) {
        mRemark = remark;
    }

    public User getPrincipal() {
        return mPrincipal;
    }

    public void setPrincipal(User principal) {
        mPrincipal = principal;
    }

    public DeviceCategory getCategory() {
        return mCategory;
    }

    public void setCategory(DeviceCategory category) {
        mCategory = category;
    }

    public Client getClient() {
        return mClient;
    }

    public void setClient(Client client) {
        mClient = client;
    }

    public Contact getContact() {
        return mContact;
    }

    public void setContact(Contact contact) {
        mContact = contact;
    }

    public boolean isUnderWarranty() {
        return isUnderWarranty;
    }

    public void setUnderWarranty(boolean underWarranty) {
        isUnderWarranty = underWarranty;
    }

    /**
     * Creates the principal User on first use, so the belong_uid and belong_uname keys fill the
     * same object in either order.
     */
    @JSONField(name = "belong_uid")
    public void setPrincipalId(int principalId) {
        if (mPrincipal == null) {
            mPrincipal = new User();
        }
        mPrincipal.setUserId(principalId);
    }

    /**
     * Shares the lazily created principal with setPrincipalId.
     */
    @JSONField(name = "belong_uname")
    public void setPrincipalName(String principalName) {
        if (mPrincipal == null) {
            mPrincipal = new User();
        }
        mPrincipal.setName(principalName);
    }


}
