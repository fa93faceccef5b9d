/*
 * Holds one contract record that fastjson fills through annotated setters and that Android passes
 * between components as a Parcelable. writeToParcel and the Parcel constructor move the same
 * fields in the same order, so the two must change together. Setting the goods list also
 * recomputes the goods count and goods value, and the status label is derived from the numeric
 * status on each call. Custom detail fields are kept as a list, and getTextFieldContent looks up a
 * text value in it by key.
 */
package com.zalnovia.com.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailBaseField;
import com.zalnovia.com.main.home.client.contract.detail.bean.ContractDetailTextField;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.ArrayList;
import java.util.List;

public class Contract implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor; newArray lets Android allocate typed
     * arrays for parcelled lists.
     */
    public static final Creator<Contract> CREATOR = new Creator<Contract>() {
        @Override
        public Contract createFromParcel(Parcel in) {
            return new Contract(in);
        }

        @Override
        public Contract[] newArray(int size) {
            return new Contract[size];
        }
    };



    /**
     * Status codes held in mStatus and translated to labels by getStatusDesc: 1 executing, 2
     * expired, 3 cancelled.
     */
    public static int CONTRACT_STATUS_EXECUTING = 1;    //执行中
    public static int CONTRACT_STATUS_EXPIRED = 2;      //已到期
    public static int CONTRACT_STATUS_CANCELLED = 3;    //已取消

    private String mContractId;
    private String mName;
    private String mSN;
    private String mType;
    private Client mClient;
    private Contact mContact;
    private List<Goods> mGoodsList;
    /**
     * Sum of goods quantities, set by setGoodsList.
     */
    private double mGoodsTotal;
    /**
     * Sum of sale price times quantity over the goods list, set by setGoodsList.
     */
    private double mGoodsMoney;

    private double mMoney;
    private String mCreateTime;
    private String mSignTime;
    private String mEffectiveTime;
    private String mExpiredTime;

    private List<File> mFiles;

    private String mRemark;
    private User mPrincipal;
    private User mCreator;
    private User mUpdater;
    private String mUpdateTime;

    private int mStatus;
    private String mStatusDesc;


    /**
     * Extra detail fields; getTextFieldContent searches this list by key.
     */
    private List<ContractDetailBaseField> mFields;

    /**
     * Only the files list starts non-null here; goods and fields stay null until they are set or
     * unparcelled.
     */
    public Contract() {
        mFiles = new ArrayList<>();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering or adding a field
     * on one side shifts every later read. A list that was written as null comes back as null from
     * createTypedArrayList.
     */
    protected Contract(Parcel in) {
        mContractId = in.readString();
        mName = in.readString();
        mSN = in.readString();
        mType = in.readString();
        mClient = in.readParcelable(Client.class.getClassLoader());
        mContact = in.readParcelable(Contact.class.getClassLoader());
        if(null == mGoodsList){
            mGoodsList = new ArrayList<>();
        }
        mGoodsList = in.createTypedArrayList(Goods.CREATOR);
        mGoodsTotal = in.readDouble();
        mGoodsMoney = in.readDouble();
        mMoney = in.readDouble();
        mCreateTime = in.readString();
        mSignTime = in.readString();
        mEffectiveTime = in.readString();
        mExpiredTime = in.readString();
        if(null == mFiles){
            mFiles = new ArrayList<>();
        }
        mFiles = in.createTypedArrayList(File.CREATOR);
        mRemark = in.readString();
        mPrincipal = in.readParcelable(User.class.getClassLoader());
        mCreator = in.readParcelable(User.class.getClassLoader());
        mUpdater = in.readParcelable(User.class.getClassLoader());
        mUpdateTime = in.readString();
        mStatus = in.readInt();
        mStatusDesc = in.readString();
        if(null == mFields){
            mFields = new ArrayList<>();
        }
        mFields = in.createTypedArrayList(ContractDetailBaseField.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mContractId);
        dest.writeString(mName);
        dest.writeString(mSN);
        dest.writeString(mType);
        // Nested objects are written with their class name so that readParcelable can restore them
        // with the given class loader.
        dest.writeParcelable(mClient, flags);
        dest.writeParcelable(mContact, flags);
        dest.writeTypedList(mGoodsList);
        dest.writeDouble(mGoodsTotal);
        dest.writeDouble(mGoodsMoney);
        dest.writeDouble(mMoney);
        dest.writeString(mCreateTime);
        dest.writeString(mSignTime);
        dest.writeString(mEffectiveTime);
        dest.writeString(mExpiredTime);
        dest.writeTypedList(mFiles);
        dest.writeString(mRemark);
        dest.writeParcelable(mPrincipal, flags);
        dest.writeParcelable(mCreator, flags);
        dest.writeParcelable(mUpdater, flags);
        dest.writeString(mUpdateTime);
        dest.writeInt(mStatus);
        dest.writeString(mStatusDesc);
        dest.writeTypedList(mFields);
    }

    public String getContractId() {
        return mContractId;
    }

    @JSONField(name = "contract_id")
    public void setContractId(String contractId) {
        mContractId = contractId;
    }

    public String getName() {
        return mName;
    }

    @JSONField(name = "contract_name")
    public void setName(String name) {
        mName = name;
    }

    public String getSN() {
        return mSN;
    }

    @JSONField(name = "contract_sno")
    public void setSN(String SN) {
        mSN = SN;
    }

    public String getType() {
        return mType;
    }

    @JSONField(name = "contract_type")
    public void setType(String type) {
        mType = type;
    }

    /**
     * Creates an empty Client on first access, so callers never receive null and can set
     * properties on the returned object directly.
     */
    public Client getClient() {
        if(null == mClient){
            mClient = new Client();
        }
        return mClient;
    }

    public void setClient(Client client) {
        mClient = client;
    }

    /**
     * Uses the same lazy creation as getClient, for the contact.
     */
    public Contact getContact() {
        if(null == mContact){
            mContact = new Contact();
        }
        return mContact;
    }

    public void setContact(Contact contact) {
        mContact = contact;
    }

    public List<Goods> getGoodsList() {
        return mGoodsList;
    }
    /**
     * Recomputes the totals from the new list. Example: goods with quantity 2 at price 10 and
     * quantity 1 at price 5 give total 3 and money 2*10 + 1*5 = 25; a null list gives 0 and 0.
     * Calling setGoodsTotal or setGoodsMoney afterward overrides these values until the list is
     * set again.
     */
    public void setGoodsList(List<Goods> mGoodsList){
        this.mGoodsList = mGoodsList;
        double total = 0;
        double money = 0;
        if(null != mGoodsList){
            for (Goods g:mGoodsList) {
                total += g.getNumber();
                money += g.getSalePrice() * g.getNumber();
            }
        }
        setGoodsTotal(total);
        setGoodsMoney(money);
    }
    public double getGoodsTotal() {
        return mGoodsTotal;
    }

    public void setGoodsTotal(double goodsTotal) {
        mGoodsTotal = goodsTotal;
    }

    public double getGoodsMoney() {
        return mGoodsMoney;
    }

    public void setGoodsMoney(double goodsMoney) {
        mGoodsMoney = goodsMoney;
    }

    public double getMoney() {
        return mMoney;
    }

    /**
     * Contract amount from the total_money key, kept separate from the goods value computed in
     * setGoodsList.
     */
    @JSONField(name = "total_money")
    public void setMoney(double money) {
        mMoney = money;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public String getSignTime() {
        return mSignTime;
    }

    public void setSignTime(String signTime) {
        mSignTime = signTime;
    }

    public String getEffectiveTime() {
        return mEffectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        mEffectiveTime = effectiveTime;
    }

    public String getExpiredTime() {
        return mExpiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        mExpiredTime = expiredTime;
    }
    public List<File> getFiles() {
        return mFiles;
    }

    public void setFiles(List<File> mFiles){
        this.mFiles = mFiles;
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

    public User getCreator() {
        return mCreator;
    }

    public void setCreator(User creator) {
        mCreator = creator;
    }

    public User getUpdater() {
        return mUpdater;
    }

    public void setUpdater(User updater) {
        mUpdater = updater;
    }

    public String getUpdateTime() {
        return mUpdateTime;
    }

    @JSONField(name = "update_time")
    public void setUpdateTime(String updateTime) {
        mUpdateTime = updateTime;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    /**
     * Derived from mStatus on each call using the status constants; any other code, including the
     * default 0, yields an empty string.
     */
    public String getStatusDesc() {
        if(getStatus() == CONTRACT_STATUS_EXECUTING){
            return "执行中";
        }
        if(getStatus() == CONTRACT_STATUS_EXPIRED){
            return "已到期";
        }
        if(getStatus() == CONTRACT_STATUS_CANCELLED){
            return "已取消";
        }
        return "";
    }

    public List<ContractDetailBaseField> getFields() {
        return mFields;
    }

    public void setFields(List<ContractDetailBaseField> fields) {
        mFields = fields;
    }

    /**
     * Returns the content of the first field whose key equals the given key, or an empty string
     * when no field matches or the list is null. A matching field is cast to
     * ContractDetailTextField, so it must be a text field or a ClassCastException is thrown.
     */
    public String getTextFieldContent(String key){
        if(null != mFields){
            for (ContractDetailBaseField field : mFields){
                if(field.getKey().equals(key)){
                    return ((ContractDetailTextField)field).getContent();
                }
            }
        }
        return "";
    }
}
