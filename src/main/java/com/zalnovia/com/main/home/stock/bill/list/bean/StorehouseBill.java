/*
 * Holds one stock-in or stock-out bill as a data object that is filled from server JSON and passed
 * between Android components as a Parcelable. Numeric type and status codes are stored together
 * with a readable label. setType and setStatus write the code and, for a known code, the matching
 * label, so the two stay in step only when those setters are used rather than the plain label
 * setters. Writing to and reading from a Parcel walk the fields in one fixed order that both sides
 * must share. The other accessors are plain getters and setters with no checks.
 */
package com.zalnovia.com.main.home.stock.bill.list.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.Storehouse;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public class StorehouseBill implements Parcelable {

    /**
     * Codes 1 to 6 are inbound kinds and 7 to 11 outbound kinds; setType turns each of them into
     * the label shown beside it.
     */
    public static final int STOREHOUSE_BILL_TYPE_PURCHASE = 1;         // 采购入库
    public static final int STOREHOUSE_BILL_TYPE_RETURN = 2;            // 退货入库
    public static final int STOREHOUSE_BILL_TYPE_GIVE_BACK = 3;         // 退还入库
    public static final int STOREHOUSE_BILL_TYPE_OTHER_IN = 4;          // 其他入库
    public static final int STOREHOUSE_BILL_TYPE_SURPLUS = 5;           // 盘盈入库
    public static final int STOREHOUSE_BILL_TYPE_ALLOCATION_IN = 6;     // 调拨入库
    public static final int STOREHOUSE_BILL_TYPE_USE = 7;               // 领用出库
    public static final int STOREHOUSE_BILL_TYPE_OTHER_OUT = 8;         // 其他出库
    public static final int STOREHOUSE_BILL_TYPE_TASK = 9;              // 任务出库
    public static final int STOREHOUSE_BILL_TYPE_LOSS = 10;             // 盘亏出库
    public static final int STOREHOUSE_BILL_TYPE_ALLOCATION_OUT = 11;   // 调拨出库

    /**
     * Status codes; 0 is also the int default, yet a bill built with the no-argument constructor
     * has a null status label until setStatus is called.
     */
    public static final int STOREHOUSE_BILL_STATUS_NOT_CONFIRM = 0;     // 待确认
    public static final int STOREHOUSE_BILL_STATUS_CONFIRMID = 1;       // 已确认
    public static final int STOREHOUSE_BILL_STATUS_CANCELLED = 2;       // 已作废
    public static final int STOREHOUSE_BILL_STATUS_NOT_SIGNED = 3;      // 待签字

    /**
     * Annotation with no members, declared without retention or target and package-private, so it
     * can only be applied inside this package.
     */
    @interface StorehouseBillType {
    }

    @interface StorehouseBillStatus {
    }

    /**
     * Required by Parcelable: Android uses it to rebuild bills from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<StorehouseBill> CREATOR = new Creator<StorehouseBill>() {
        @Override
        public StorehouseBill createFromParcel(Parcel in) {
            return new StorehouseBill(in);
        }

        @Override
        public StorehouseBill[] newArray(int size) {
            return new StorehouseBill[size];
        }
    };

    /**
     * Type code, kept in step with mTypeDesc only through setType.
     */
    private int mType;
    private String mTypeDesc;
    private String mBillId;
    private String mExtId;
    private Storehouse mStorehouse;
    private String mRemark;
    private List<Goods> mGoodsList;
    private Client mClient;
    private User mCreator;
    private User mRelatedUser;
    private User mHandler;
    private String mCreateTime;
    private String mHandleTime;
    private String mSignTime;
    /**
     * Status code, paired with mStatusDesc the same way mType is paired with mTypeDesc.
     */
    private int mStatus;
    private String mStatusDesc;
    private Photo mSignPhoto;

    public StorehouseBill() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Storehouse comes after the
     * goods list here, not in declaration order, and changing either side alone would shift every
     * later value. Null strings and parcelables come back as null, and a null goods list comes
     * back as null rather than empty. The class loaders let readParcelable find the nested
     * classes.
     */
    protected StorehouseBill(Parcel in) {
        mType = in.readInt();
        mTypeDesc = in.readString();
        mBillId = in.readString();
        mExtId = in.readString();
        mRemark = in.readString();
        mGoodsList = in.createTypedArrayList(Goods.CREATOR);
        mStorehouse = in.readParcelable(Storehouse.class.getClassLoader());
        mClient = in.readParcelable(Client.class.getClassLoader());
        mCreator = in.readParcelable(User.class.getClassLoader());
        mRelatedUser = in.readParcelable(User.class.getClassLoader());
        mHandler = in.readParcelable(User.class.getClassLoader());
        mCreateTime = in.readString();
        mHandleTime = in.readString();
        mSignTime = in.readString();
        mStatus = in.readInt();
        mStatusDesc = in.readString();
        mSignPhoto = in.readParcelable(Photo.class.getClassLoader());
    }

    /**
     * Mirror of the Parcel constructor: any field added here must be read back at the same
     * position there. flags is passed on unchanged to the nested parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mType);
        dest.writeString(mTypeDesc);
        dest.writeString(mBillId);
        dest.writeString(mExtId);
        dest.writeString(mRemark);
        dest.writeTypedList(mGoodsList);
        dest.writeParcelable(mStorehouse, flags);
        dest.writeParcelable(mClient, flags);
        dest.writeParcelable(mCreator, flags);
        dest.writeParcelable(mRelatedUser, flags);
        dest.writeParcelable(mHandler, flags);
        dest.writeString(mCreateTime);
        dest.writeString(mHandleTime);
        dest.writeString(mSignTime);
        dest.writeInt(mStatus);
        dest.writeString(mStatusDesc);
        dest.writeParcelable(mSignPhoto, flags);
    }

    /**
     * No file descriptors are carried, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getType() {
        return mType;
    }

    /**
     * Bound to the JSON key type, so deserializing a bill sets its label as well. Example: 6
     * stores code 6 and the allocation-in label. Because the switch has no default, 12 or 0 stores
     * the code but leaves mTypeDesc as it was, which is null on a fresh bill.
     */
    @JSONField(name = "type")
    public void setType(int type) {
        mType = type;

        switch (type) {
            case STOREHOUSE_BILL_TYPE_PURCHASE:
                setTypeDesc("采购入库");
                break;
            case STOREHOUSE_BILL_TYPE_RETURN:
                setTypeDesc("退货入库");
                break;
            case STOREHOUSE_BILL_TYPE_GIVE_BACK:
                setTypeDesc("退还入库");
                break;
            case STOREHOUSE_BILL_TYPE_OTHER_IN:
                setTypeDesc("其他入库");
                break;
            case STOREHOUSE_BILL_TYPE_SURPLUS:
                setTypeDesc("盘盈入库");
                break;
            case STOREHOUSE_BILL_TYPE_ALLOCATION_IN:
                setTypeDesc("调拨入库");
                break;
            case STOREHOUSE_BILL_TYPE_USE:
                setTypeDesc("领用出库");
                break;
            case STOREHOUSE_BILL_TYPE_OTHER_OUT:
                setTypeDesc("其他出库");
                break;
            case STOREHOUSE_BILL_TYPE_TASK:
                setTypeDesc("任务出库");
                break;
            case STOREHOUSE_BILL_TYPE_LOSS:
                setTypeDesc("盘亏出库");
                break;
            case STOREHOUSE_BILL_TYPE_ALLOCATION_OUT:
                setTypeDesc("调拨出库");
                break;
        }
    }

    public String getTypeDesc() {
        return mTypeDesc;
    }

    /**
     * Overwrites the label without touching mType, so the two can disagree if this is called after
     * setType.
     */
    public void setTypeDesc(String typeDesc) {
        mTypeDesc = typeDesc;
    }

    public String getBillId() {
        return mBillId;
    }

    @JSONField(name = "bill_id")
    public void setBillId(String billId) {
        mBillId = billId;
    }

    public String getExtId() {
        return mExtId;
    }

    @JSONField(name = "ext_id")
    public void setExtId(String extId) {
        mExtId = extId;
    }

    public Storehouse getStorehouse() {
        return mStorehouse;
    }

    public void setStorehouse(Storehouse storehouse) {
        mStorehouse = storehouse;
    }

    public String getRemark() {
        return mRemark;
    }

    /**
     * The server names this field note rather than remark.
     */
    @JSONField(name = "note")
    public void setRemark(String remark) {
        mRemark = remark;
    }

    /**
     * Returns the held list, not a copy, so changes made by the caller change this bill.
     */
    public List<Goods> getGoodsList() {
        return mGoodsList;
    }

    /**
     * Keeps the caller's list by reference.
     */
    public void setGoodsList(List<Goods> goodsList) {
        mGoodsList = goodsList;
    }

    public Client getClient() {
        return mClient;
    }

    public void setClient(Client client) {
        mClient = client;
    }

    public User getCreator() {
        return mCreator;
    }

    public void setCreator(User creator) {
        mCreator = creator;
    }

    public User getRelatedUser() {
        return mRelatedUser;
    }

    public void setRelatedUser(User relatedUser) {
        mRelatedUser = relatedUser;
    }

    public User getHandler() {
        return mHandler;
    }

    public void setHandler(User handler) {
        mHandler = handler;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    @JSONField(name = "create_time")
    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public String getHandleTime() {
        return mHandleTime;
    }

    public void setHandleTime(String handleTime) {
        mHandleTime = handleTime;
    }

    public String getSignTime() {
        return mSignTime;
    }

    public void setSignTime(String signTime) {
        mSignTime = signTime;
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * Same pattern as setType: codes 0 to 3 set a label, and any other code leaves mStatusDesc
     * unchanged. Example: 3 gives the awaiting-signature label, while -1 keeps the old label.
     */
    @JSONField(name = "status")
    public void setStatus(int status) {
        mStatus = status;

        switch (status) {
            case STOREHOUSE_BILL_STATUS_NOT_CONFIRM:
                setStatusDesc("待确认");
                break;
            case STOREHOUSE_BILL_STATUS_CONFIRMID:
                setStatusDesc("已确认");
                break;
            case STOREHOUSE_BILL_STATUS_CANCELLED:
                setStatusDesc("已作废");
                break;
            case STOREHOUSE_BILL_STATUS_NOT_SIGNED:
                setStatusDesc("待签字");
                break;
        }
    }

    public String getStatusDesc() {
        return mStatusDesc;
    }

    /**
     * Like setTypeDesc, this can leave the label out of step with mStatus.
     */
    public void setStatusDesc(String statusDesc) {
        mStatusDesc = statusDesc;
    }

    public Photo getSignPhoto() {
        return mSignPhoto;
    }

    public void setSignPhoto(Photo signPhoto) {
        mSignPhoto = signPhoto;
    }
}
