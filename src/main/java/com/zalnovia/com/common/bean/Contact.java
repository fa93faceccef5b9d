/*
 * Holds one contact of a customer, filled by fastjson through the annotated setters or from a
 * Parcel written by writeToParcel. Several setters derive other fields: setPhoneNumber builds a
 * masked copy of the number, and the province, city and district setters rebuild the area text.
 * Each area or address change rebuilds the full address, and setPosition splits a coordinate
 * string into longitude, latitude and a has-location flag. The Parcel constructor assigns fields
 * directly, so these derived values come back as written, and it must read in the same order
 * writeToParcel writes.
 */
package com.zalnovia.com.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 联系人实体Bean
 */

public class Contact implements Parcelable {

    /**
     * 联系人 id
     */
    private String mContactId;

    /**
     * 客户 id
     */
    private String mClientId;

    /**
     * 联系人姓名
     */
    private String mName;

    /**
     * 联系人电话号码
     */
    private String mPhoneNumber;

    /**
     * 安全号码，安全号码中间四位改为 *
     */
    private String mSecurityPhoneNumber;

    /**
     * 联系人所在省份
     */
    private String mProvince;

    /**
     * 联系人所在城市
     */
    private String mCity;

    /**
     * 联系人所在区
     */
    private String mDistrict;

    /**
     * 省+城市+区
     */
    private String mArea;

    /**
     * 详细地址
     */
    private String mAddress;

    /**
     * 完整地址
     */
    private String mFullAddress;

    /**
     * 位置坐标，格式为 经度,纬度
     */
    private String mPosition;

    /**
     * 是否有经纬度
     */
    private boolean mHasLocation;

    /**
     * 纬度
     */
    private double mLatitude = -1;

    /**
     * 经度
     */
    private double mLongitude = -1;

    /**
     * Starts at 0 and changes only through setDistance; no method here derives it from the
     * coordinates.
     */
    private double mDistance = 0;

    /**
     * Text form of a distance, set only through setDistanceDesc; nothing here derives it from
     * mDistance.
     */
    private String mDistanceDesc;

    /**
     * 联系人国家区码
     */
    private String mCountryCode;

    /**
     * 是否默认联系人
     */
    private boolean mIsDefault;

    /**
     * Leaves the coordinates at -1 and the has-location flag false until setPosition or the
     * coordinate setters change them.
     */
    public Contact() {
    }

    /**
     * Reads in exactly writeToParcel's order, and any non-zero byte reads back as true for both
     * booleans.
     */
    protected Contact(Parcel in) {
        mContactId = in.readString();
        mClientId = in.readString();
        mName = in.readString();
        mPhoneNumber = in.readString();
        mSecurityPhoneNumber = in.readString();
        mProvince = in.readString();
        mCity = in.readString();
        mDistrict = in.readString();
        mArea = in.readString();
        mAddress = in.readString();
        mFullAddress = in.readString();
        mPosition = in.readString();
        mLatitude = in.readDouble();
        mLongitude = in.readDouble();
        mDistanceDesc = in.readString();
        mCountryCode = in.readString();
        mIsDefault = in.readByte() != 0;
        mHasLocation = in.readByte() != 0;
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    public String getContactId() {
        return mContactId;
    }

    @JSONField(name = "id")
    public void setContactId(String contactId) {
        mContactId = contactId;
    }

    public String getClientId() {
        return mClientId;
    }

    public void setClientId(String clientId) {
        mClientId = clientId;
    }

    public String getName() {
        return mName;
    }

    @JSONField(name = "contacter")
    public void setName(String name) {
        mName = name;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    /**
     * When the number is non-null, builds the masked copy by replacing four characters near the
     * middle with "****", starting at (length - 4) / 2. An 11-character "12345678901" gives start
     * 3 and "123****8901", while a 5-character number gives start 0 and "****" plus its last
     * character. Numbers shorter than 4 become just "****", and a null number leaves the previous
     * masked value in place.
     */
    @JSONField(name = "phone")
    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
        if (mPhoneNumber != null) {
            if (mPhoneNumber.length() < 4) {
                mSecurityPhoneNumber = "****";
            } else {
                int divide = (mPhoneNumber.length() - 4) / 2;
                StringBuilder builder = new StringBuilder(mPhoneNumber);
                builder.replace(divide, divide + 4, "****");
                mSecurityPhoneNumber = builder.toString();
            }
        }
    }

    public String getSecurityPhoneNumber() {
        return mSecurityPhoneNumber;
    }

    /**
     * Overwritten by the next setPhoneNumber call that receives a non-null number.
     */
    public void setSecurityPhoneNumber(String securityPhoneNumber) {
        mSecurityPhoneNumber = securityPhoneNumber;
    }

    public String getProvince() {
        return mProvince;
    }

    /**
     * Rebuilds the area from the non-null parts, in province, city, district order, then calls
     * setArea, so the result does not depend on which of the three setters ran last.
     */
    @JSONField(name = "province")
    public void setProvince(String province) {
        mProvince = province;
        String area = "";
        if (getProvince() != null) {
            area += getProvince();
        }
        if (getCity() != null) {
            area += getCity();
        }
        if (getDistrict() != null) {
            area += getDistrict();
        }
        setArea(area);
    }

    public String getCity() {
        return mCity;
    }

    @JSONField(name = "city")
    public void setCity(String city) {
        mCity = city;
        String area = "";
        if (getProvince() != null) {
            area += getProvince();
        }
        if (getCity() != null) {
            area += getCity();
        }
        if (getDistrict() != null) {
            area += getDistrict();
        }
        setArea(area);
    }

    public String getDistrict() {
        return mDistrict;
    }

    /**
     * The JSON key "area" carries the district; the combined area is rebuilt after the district is
     * stored.
     */
    @JSONField(name = "area")
    public void setDistrict(String district) {
        mDistrict = district;
        String area = "";
        if (getProvince() != null) {
            area += getProvince();
        }
        if (getCity() != null) {
            area += getCity();
        }
        if (getDistrict() != null) {
            area += getDistrict();
        }
        setArea(area);
    }

    public String getArea() {
        return mArea;
    }

    /**
     * Rebuilds the full address as the area followed by the address, skipping null parts. It
     * writes mFullAddress directly, so a value set through setFullAddress is replaced.
     */
    public void setArea(String area) {
        mArea = area;
        String fullAddress = "";
        if (getArea() != null) {
            fullAddress += getArea();
        }
        if (getAddress() != null) {
            fullAddress += getAddress();
        }
        mFullAddress = fullAddress;
    }

    public String getAddress() {
        return mAddress;
    }

    /**
     * Rebuilds the full address the same way setArea does, so the two may arrive in either order.
     */
    @JSONField(name = "addr")
    public void setAddress(String address) {
        mAddress = address;
        String fullAddress = "";
        if (getArea() != null) {
            fullAddress += getArea();
        }
        if (getAddress() != null) {
            fullAddress += getAddress();
        }
        mFullAddress = fullAddress;
    }

    public String getFullAddress() {
        return mFullAddress;
    }

    public void setFullAddress(String fullAddress) {
        mFullAddress = fullAddress;
    }

    public String getPosition() {
        return mPosition;
    }

    /**
     * Expects "longitude,latitude"; for example, "120.15,30.28" sets longitude 120.15 and latitude
     * 30.28 and marks the location as present. Both parts must parse as numbers. An empty or null
     * string only clears the flag and keeps the previous coordinates, which start at -1.
     */
    public void setPosition(String position) {
        mPosition = position;
        if (!TextUtils.isEmpty(position)) {
            String[] arr = position.split(",");
            mLongitude = Double.valueOf(arr[0]);
            mLatitude = Double.valueOf(arr[1]);
            mHasLocation = true;
        } else {
            mHasLocation = false;
        }
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public double getDistance() {
        return mDistance;
    }

    public void setDistance(double distance) {
        mDistance = distance;
    }

    public String getDistanceDesc() {
        return mDistanceDesc;
    }

    public void setDistanceDesc(String distanceDesc) {
        mDistanceDesc = distanceDesc;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    public boolean isDefault() {
        return mIsDefault;
    }

    public void setDefault(boolean isDefault) {
        mIsDefault = isDefault;
    }

    public boolean isHasLocation() {
        return mHasLocation;
    }

    /**
     * Independent of the coordinates: setting true here does not check that the latitude and
     * longitude were ever set.
     */
    public void setHasLocation(boolean hasLocation) {
        mHasLocation = hasLocation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads, with each boolean stored as a byte of 1 or
     * 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mContactId);
        dest.writeString(mClientId);
        dest.writeString(mName);
        dest.writeString(mPhoneNumber);
        dest.writeString(mSecurityPhoneNumber);
        dest.writeString(mProvince);
        dest.writeString(mCity);
        dest.writeString(mDistrict);
        dest.writeString(mArea);
        dest.writeString(mAddress);
        dest.writeString(mFullAddress);
        dest.writeString(mPosition);
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        dest.writeString(mDistanceDesc);
        dest.writeString(mCountryCode);
        dest.writeByte((byte) (mIsDefault ? 1 : 0));
        dest.writeByte((byte) (mHasLocation ? 1 : 0));
    }
}
