/*
 * Holds one customer record. It is filled either by fastjson, through the annotated setters that
 * map the server's JSON keys onto the fields, or from a Parcel written by writeToParcel. The
 * location setters keep two derived strings in step: setting the province, city or district
 * rebuilds the area text, and setting the area or address rebuilds the full address. So a value
 * set directly on either derived string is replaced by the next location update. setHelpers
 * likewise derives the helper-name string, and the Parcel constructor and writeToParcel must read
 * and write the same fields in the same order.
 */
package com.zalnovia.com.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.main.home.client.edit.bean.ClientDetailBaseField;
import com.zalnovia.com.main.home.client.edit.bean.ClientDetailTextField;
import com.zalnovia.com.main.home.client.list.bean.ClientGroup;
import com.zalnovia.com.main.home.client.list.bean.ClientStatus;
import com.zalnovia.com.main.home.client.list.bean.ClientTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户相关实体Bean
 */

public class Client implements Parcelable {

    /**
     * 客户 id
     */
    private String mClientId;

    /**
     * 客户名称
     */
    private String mName;

    /**
     * 客户 logo 链接
     */
    private String mLogoUrl;

    /**
     * 客户 手机号（账号）
     */
    private String mPhoneNumber;

    /**
     * 客户所在国家区号
     */
    private String mCountryCode;

    /**
     * 客户所在省份
     */
    private String mProvince;

    /**
     * 客户所在城市
     */
    private String mCity;

    /**
     * 客户所在区县
     */
    private String mDistrict;

    /**
     * 省 + 城市 + 区县
     */
    private String mArea;

    /**
     * 客户地址
     */
    private String mAddress;

    /**
     * 客户全地址
     */
    private String mFullAddress;

    /**
     * 创建时间
     */
    private String mCreateTime;

    /**
     * 出生日期
     */
    private String mBirthday;

    /**
     * 客户邮箱
     */
    private String mEmail;

    /**
     * 微信号
     */
    private String mWeChat;

    /**
     * QQ号
     */
    private String mQQ;

    /**
     * 备注
     */
    private String mRemark;

    /**
     * 负责人
     */
    private User mPrincipal;

    /**
     * 客户分组
     */
    private ClientGroup mGroup;

    /**
     * 标签列表
     */
    private List<ClientTag> mTags;

    /**
     * 标签文本
     */
    private String mTagsString;

    /**
     * 联系人列表
     */
    private List<Contact> mContacts;

    /**
     * 联系人姓名
     */
    private String mContactName;

    /**
     * 经销商
     */
    private Outlet mOutlet;

    /**
     * 可用授信额度
     */
    private double mAvailableCredit;

    /**
     * 客户状态
     */
    private ClientStatus mStatus;

    /**
     * 最后跟进时间
     */
    private String mLastFollowTime;

    /**
     * 跟进天数
     */
    private int mFollowDay;

    /**
     * 客户网址
     */
    private String mWebsite;

    /**
     * 协助成员列表
     */
    private List<User> mHelpers;

    /**
     * 协助成员姓名，以 ; 分隔
     */
    private String mHelperNames;

    /**
     * 客户来源
     */
    private String mSource;

    /**
     * 所属行业
     */
    private String mIndustry;

    /**
     * 规模
     */
    private String mScale;

    /**
     * 是否客户公海
     */
    private boolean mIsSea;

    /**
     * 客户公海时间
     */
    private String mSeaTime;

    /**
     * 自定义字段列表
     */
    private List<ClientDetailBaseField> mFields;

    /**
     * Leaves every field at its default, so the list fields stay null until a setter or the Parcel
     * constructor assigns them.
     */
    public Client() {
    }

    /**
     * Sets only the id and name; every other field, including the derived area and full-address
     * strings, stays null.
     */
    public Client(String clientId, String name) {
        mClientId = clientId;
        mName = name;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one side
     * without the other shifts every later read. Fields are assigned directly, so the area and
     * full-address strings come back as they were written instead of being rebuilt, and the "!min"
     * logo suffix is not appended a second time.
     */
    protected Client(Parcel in) {
        mClientId = in.readString();
        mName = in.readString();
        mLogoUrl = in.readString();
        mPhoneNumber = in.readString();
        mCountryCode = in.readString();
        mProvince = in.readString();
        mCity = in.readString();
        mDistrict = in.readString();
        mArea = in.readString();
        mAddress = in.readString();
        mFullAddress = in.readString();
        mCreateTime = in.readString();
        mBirthday = in.readString();
        mEmail = in.readString();
        mWeChat = in.readString();
        mQQ = in.readString();
        mRemark = in.readString();
        mPrincipal = in.readParcelable(User.class.getClassLoader());
        mGroup = in.readParcelable(ClientGroup.class.getClassLoader());
        // mTags is still null at this point, so a fresh list is always created before
        // readTypedList fills it, which leaves the field non-null after unparcelling.
        if (mTags == null) {
            mTags = new ArrayList<>();
        }
        in.readTypedList(mTags, ClientTag.CREATOR);
        mTagsString = in.readString();
        // Unlike the tag, helper and field lists, the contacts are read with createTypedArrayList,
        // which can give null; getContacts covers that case.
        mContacts = in.createTypedArrayList(Contact.CREATOR);
        mContactName = in.readString();
        mAvailableCredit = in.readDouble();
        mStatus = in.readParcelable(ClientStatus.class.getClassLoader());
        mLastFollowTime = in.readString();
        mFollowDay = in.readInt();
        mWebsite = in.readString();
        // Same pattern as the tags: a new list is always created here because readTypedList fills
        // the list it is given.
        if (mHelpers == null) {
            mHelpers = new ArrayList<>();
        }
        in.readTypedList(mHelpers, User.CREATOR);
        mHelperNames = in.readString();
        mSource = in.readString();
        mIndustry = in.readString();
        mScale = in.readString();
        // The boolean travels as a single byte, and only the value 1 reads back as true, matching
        // the 1 or 0 that writeToParcel writes.
        mIsSea = in.readByte() == 1;
        mSeaTime = in.readString();
        if (mFields == null) {
            mFields = new ArrayList<>();
        }
        in.readTypedList(mFields, ClientDetailBaseField.CREATOR);
    }

    /**
     * Lets a Parcel rebuild a Client through the protected Parcel constructor, and lets arrays of
     * Client be allocated.
     */
    public static final Creator<Client> CREATOR = new Creator<Client>() {
        @Override
        public Client createFromParcel(Parcel in) {
            return new Client(in);
        }

        @Override
        public Client[] newArray(int size) {
            return new Client[size];
        }
    };

    public String getClientId() {
        return mClientId;
    }

    @JSONField(name = "customer_id")
    public void setClientId(String id) {
        mClientId = id;
    }

    public String getName() {
        return mName;
    }

    /**
     * Accepts either the JSON key "name" or "customer_name", so payloads using either spelling
     * fill the same field.
     */
    @JSONField(alternateNames = {"name", "customer_name"})
    public void setName(String name) {
        mName = name;
    }

    public String getLogoUrl() {
        return mLogoUrl;
    }

    /**
     * Appends "!min" to every logo value, so "a/b.png" becomes "a/b.png!min", and getLogoUrl
     * returns the suffixed form.
     */
    @JSONField(name = "logo")
    public void setLogoUrl(String logoUrl) {
        mLogoUrl = logoUrl + "!min";
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    @JSONField(name = "account")
    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    public String getProvince() {
        return mProvince;
    }

    /**
     * Rebuilds the area from whichever of province, city and district are non-null, in that order,
     * then hands it to setArea; for example, province "P" and city "C" with the district still
     * null give "PC". Each of the three setters rebuilds from all three parts, so the result is
     * the same whatever order they are called in.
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

    /**
     * Same rebuild as setProvince, so a city set after the province is appended behind it instead
     * of replacing it.
     */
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
     * The JSON key "area" carries the district, not the combined text; after the district is
     * stored, the combined area is rebuilt as in setProvince.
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
     * Stores the area and rebuilds the full address as the area followed by the address, with no
     * separator and with null parts skipped; for example, area "PC" and address "No. 5" give
     * "PCNo. 5". Any value set earlier through setFullAddress is overwritten.
     */
    public void setArea(String area) {
        mArea = area;
        String address = "";
        if (getArea() != null) {
            address += getArea();
        }
        if (getAddress() != null) {
            address += getAddress();
        }
        setFullAddress(address);
    }

    public String getAddress() {
        return mAddress;
    }

    /**
     * Rebuilds the full address the same way setArea does, so the area and the address may arrive
     * in either order.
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
        setFullAddress(fullAddress);
    }

    public String getFullAddress() {
        return mFullAddress;
    }

    /**
     * A value stored here lasts only until the next change to the province, city, district, area
     * or address.
     */
    public void setFullAddress(String fullAddress) {
        mFullAddress = fullAddress;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    @JSONField(name = "create_time")
    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public String getBirthday() {
        return mBirthday;
    }

    @JSONField(name = "birth")
    public void setBirthday(String birthday) {
        mBirthday = birthday;
    }

    public String getEmail() {
        return mEmail;
    }

    @JSONField(name = "email")
    public void setEmail(String email) {
        mEmail = email;
    }

    public String getWeChat() {
        return mWeChat;
    }

    @JSONField(name = "wechat")
    public void setWeChat(String weChat) {
        mWeChat = weChat;
    }

    public String getQQ() {
        return mQQ;
    }

    @JSONField(name = "qq")
    public void setQQ(String QQ) {
        mQQ = QQ;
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

    public ClientGroup getGroup() {
        return mGroup;
    }

    public void setGroup(ClientGroup group) {
        mGroup = group;
    }

    public List<ClientTag> getTags() {
        return mTags;
    }

    public void setTags(List<ClientTag> tags) {
        mTags = tags;
    }

    public String getTagsString() {
        return mTagsString;
    }

    public void setTagsString(String tagsString) {
        mTagsString = tagsString;
    }

    /**
     * Never returns null: when no contacts are set, it returns a new empty list, and items added
     * to that list are not kept by this Client.
     */
    public List<Contact> getContacts() {
        if (mContacts == null) {
            return new ArrayList<>();
        }
        return mContacts;
    }

    public void setContacts(List<Contact> contacts) {
        mContacts = contacts;
    }

    public Outlet getOutlet() {
        return mOutlet;
    }

    public void setOutlet(Outlet outlet) {
        mOutlet = outlet;
    }

    public String getContactName() {
        return mContactName;
    }

    public void setContactName(String contactName) {
        mContactName = contactName;
    }

    public double getAvailableCredit() {
        return mAvailableCredit;
    }

    public void setAvailableCredit(double availableCredit) {
        mAvailableCredit = availableCredit;
    }

    public ClientStatus getStatus() {
        return mStatus;
    }

    public void setStatus(ClientStatus status) {
        mStatus = status;
    }

    public String getLastFollowTime() {
        return mLastFollowTime;
    }

    public void setLastFollowTime(String lastFollowTime) {
        mLastFollowTime = lastFollowTime;
    }

    public int getFollowDay() {
        return mFollowDay;
    }

    public void setFollowDay(int followDay) {
        mFollowDay = followDay;
    }

    public String getWebsite() {
        return mWebsite;
    }

    public void setWebsite(String website) {
        mWebsite = website;
    }

    public List<User> getHelpers() {
        return mHelpers;
    }

    /**
     * Appends each helper's name followed by ";", so helpers named A and B give "A;B;" and an
     * empty list gives "". The list must not be null, because its size is read.
     */
    public void setHelpers(List<User> helpers) {
        mHelpers = helpers;
        String helperNames = "";
        for (int i = 0; i < helpers.size(); i++) {
            helperNames += helpers.get(i).getName() + ";";
        }
        setHelperNames(helperNames);
    }

    public String getHelperNames() {
        return mHelperNames;
    }

    /**
     * Setting this directly leaves mHelpers unchanged, and the next setHelpers call overwrites it.
     */
    public void setHelperNames(String helperNames) {
        mHelperNames = helperNames;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public String getIndustry() {
        return mIndustry;
    }

    public void setIndustry(String industry) {
        mIndustry = industry;
    }

    public String getScale() {
        return mScale;
    }

    @JSONField(name = "size")
    public void setScale(String scale) {
        mScale = scale;
    }

    public boolean isSea() {
        return mIsSea;
    }

    public void setSea(boolean sea) {
        mIsSea = sea;
    }

    public String getSeaTime() {
        return mSeaTime;
    }

    @JSONField(name = "sea_time")
    public void setSeaTime(String seaTime) {
        mSeaTime = seaTime;
    }

    // The fields are filled by hand (ClientParser): the JSON "fields" of a client or a task are no
    // beans to bind. Both marks are needed, or fastjson binds the list through this getter.
    @JSONField
    public List<ClientDetailBaseField> getFields() {
        return mFields;
    }

    @JSONField(deserialize = false)
    public void setFields(List<ClientDetailBaseField> fields) {
        mFields = fields;
    }

    /**
     * Returns the content of the first field whose key equals fieldKey, or "" when there are no
     * fields or no key matches. The matching field is cast to ClientDetailTextField, so the key
     * must name a text field.
     */
    public String getTextFieldContent(String fieldKey) {
        if (mFields != null) {
            for (ClientDetailBaseField field : mFields) {
                if (field.getKey().equals(fieldKey)) {
                    return ((ClientDetailTextField)field).getContent();
                }
            }
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them, so a field added to one
     * side must be added at the same position on the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mClientId);
        dest.writeString(mName);
        dest.writeString(mLogoUrl);
        dest.writeString(mPhoneNumber);
        dest.writeString(mCountryCode);
        dest.writeString(mProvince);
        dest.writeString(mCity);
        dest.writeString(mDistrict);
        dest.writeString(mArea);
        dest.writeString(mAddress);
        dest.writeString(mFullAddress);
        dest.writeString(mCreateTime);
        dest.writeString(mBirthday);
        dest.writeString(mEmail);
        dest.writeString(mWeChat);
        dest.writeString(mQQ);
        dest.writeString(mRemark);
        dest.writeParcelable(mPrincipal, flags);
        dest.writeParcelable(mGroup, flags);
        dest.writeTypedList(mTags);
        dest.writeString(mTagsString);
        dest.writeTypedList(mContacts);
        dest.writeString(mContactName);
        dest.writeDouble(mAvailableCredit);
        dest.writeParcelable(mStatus, flags);
        dest.writeString(mLastFollowTime);
        dest.writeInt(mFollowDay);
        dest.writeString(mWebsite);
        dest.writeTypedList(mHelpers);
        dest.writeString(mHelperNames);
        dest.writeString(mSource);
        dest.writeString(mIndustry);
        dest.writeString(mScale);
        // True is written as 1 and false as 0, the values the constructor compares against.
        dest.writeByte((byte) (mIsSea ? 1 : 0));
        dest.writeString(mSeaTime);
        dest.writeTypedList(mFields);
    }
}
