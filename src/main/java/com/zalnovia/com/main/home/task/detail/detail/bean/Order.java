/*
 * Holds one order's identifiers, status codes, timestamps, four money amounts, a remark, a link
 * and five attached lists. Annotated setters map fastjson keys onto fields, and the class
 * implements Parcelable so an Order can travel between Android components. Parcel stores values by
 * position with no names, so CREATOR, the Parcel constructor and writeToParcel must agree on one
 * field order. A new Order starts with empty lists, but after unparcelling a list may be null if a
 * null list was written.
 */
package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;

import java.util.ArrayList;
import java.util.List;

public class Order implements Parcelable {

    /**
     * 订单类型
     */
    public static final int ORDER_TYPE_HOME_SERVICE = 1;
    /**
     * Order type codes run 1 to 4, but setOrderType accepts any int, so mOrderType is not limited
     * to these values.
     */
    public static final int ORDER_TYPE_ERRAND_SERVICE = 2;
    public static final int ORDER_TYPE_MALL_SERVICE = 3;
    public static final int ORDER_TYPE_HOUSE_SERVICE = 4;

    /**
     * 订单状态
     */
    public static final String ORDER_STATUS_TO_BE_ASSIGNED = "1";
    /**
     * Status codes are Strings matched against mStatus from the "status_type" key, so comparisons
     * need equals rather than ==.
     */
    public static final String ORDER_STATUS_TO_BE_COMPLETED = "2";
    public static final String ORDER_STATUS_COMPLETED = "3";
    public static final String ORDER_STATUS_CLOSED = "4";
    public static final String ORDER_STATUS_CANCELLED = "5";

    @interface OrderStatus {}

    /**
     * Android calls createFromParcel to rebuild an Order, and it hands off to the protected
     * constructor. newArray only allocates an empty array of the requested size.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    @interface OrderType {}

    private String mOrderId;
    private int mOrderType;
    //订单状态
    private String mStatus;
    //订单状态描述
    private String mStatusDesc;
    private String mCreatedTime;
    private String mFinishedTime;
    private String mClosedTime;
    /**
     * Each amount is parcelled as a raw double at a fixed position, in the order goods, refund,
     * deal, paid.
     */
    private double mGoodsMoney;
    private double mRefundMoney;
    private double mDealMoney;
    private double mPaidMoney;
    private String mRemark;
    /**
     * These initial empty lists only hold for instances built with the no-arg constructor, since
     * both the setters and the Parcel constructor replace the reference.
     */
    private List<Goods> mGoodsList = new ArrayList<>();
    private List<ProceedsLog> mProceedsLogs = new ArrayList<>();
    private List<Task> mTasks = new ArrayList<>();
    // 订单图片
    private List<Photo> mPhotos = new ArrayList<>();
    // 收费项目
    private List<ChargeItem> mChargeItems = new ArrayList<>();
    // 链接
    private String mLink;

    public Order() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: twelve scalars, five typed lists, then
     * mLink.
     */
    protected Order(Parcel in) {
        mOrderId = in.readString();
        mOrderType = in.readInt();
        mStatus = in.readString();
        mStatusDesc = in.readString();
        mCreatedTime = in.readString();
        mFinishedTime = in.readString();
        mClosedTime = in.readString();
        mGoodsMoney = in.readDouble();
        mRefundMoney = in.readDouble();
        mDealMoney = in.readDouble();
        mPaidMoney = in.readDouble();
        mRemark = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so these lists can
        // come back null even though their fields start empty.
        mGoodsList = in.createTypedArrayList(Goods.CREATOR);
        mProceedsLogs = in.createTypedArrayList(ProceedsLog.CREATOR);
        mTasks = in.createTypedArrayList(Task.CREATOR);
        mPhotos = in.createTypedArrayList(Photo.CREATOR);
        mChargeItems = in.createTypedArrayList(ChargeItem.CREATOR);
        mLink = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the flattened values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means inserting it at the same position here and in Order(Parcel).
        // Otherwise every later value is read from the wrong offset.
        dest.writeString(mOrderId);
        dest.writeInt(mOrderType);
        dest.writeString(mStatus);
        dest.writeString(mStatusDesc);
        dest.writeString(mCreatedTime);
        dest.writeString(mFinishedTime);
        dest.writeString(mClosedTime);
        dest.writeDouble(mGoodsMoney);
        dest.writeDouble(mRefundMoney);
        dest.writeDouble(mDealMoney);
        dest.writeDouble(mPaidMoney);
        dest.writeString(mRemark);
        // writeTypedList flattens each element with its own writeToParcel, and the reader rebuilds
        // it with that type's CREATOR. Goods, ProceedsLog, Task, Photo and ChargeItem must each
        // keep their own write and read order in step.
        dest.writeTypedList(mGoodsList);
        dest.writeTypedList(mProceedsLogs);
        dest.writeTypedList(mTasks);
        dest.writeTypedList(mPhotos);
        dest.writeTypedList(mChargeItems);
        dest.writeString(mLink);
    }

    public String getOrderId() {
        return mOrderId;
    }

    /**
     * JSONField maps the JSON key "order_id" onto this setter when fastjson fills an Order.
     */
    @JSONField(name = "order_id")
    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public String getStatus() {
        return mStatus;
    }

    /**
     * The status code comes from "status_type", and its readable text comes from "status_str"
     * through setStatusDesc.
     */
    @JSONField(name = "status_type")
    public void setStatus(String status) {
        mStatus = status;
    }

    public String getStatusDesc() {
        return mStatusDesc;
    }

    @JSONField(name = "status_str")
    public void setStatusDesc(String statusDesc) {
        mStatusDesc = statusDesc;
    }

    public int getOrderType() {
        return mOrderType;
    }

    @JSONField(name = "order_type")
    public void setOrderType(int orderType) {
        mOrderType = orderType;
    }

    public String getCreatedTime() {
        return mCreatedTime;
    }

    @JSONField(name = "create_time")
    public void setCreatedTime(String createdTime) {
        mCreatedTime = createdTime;
    }

    public String getFinishedTime() {
        return mFinishedTime;
    }

    @JSONField(name = "finish_time")
    public void setFinishedTime(String finishedTime) {
        mFinishedTime = finishedTime;
    }

    public String getClosedTime() {
        return mClosedTime;
    }

    @JSONField(name = "close_time")
    public void setClosedTime(String closedTime) {
        mClosedTime = closedTime;
    }

    public double getGoodsMoney() {
        return mGoodsMoney;
    }

    /**
     * With no JSONField name, fastjson matches this setter by its bean property name instead of a
     * snake_case key.
     */
    public void setGoodsMoney(double goodsAmount) {
        mGoodsMoney = goodsAmount;
    }

    public double getRefundMoney() {
        return mRefundMoney;
    }

    @JSONField(name = "refund_money")
    public void setRefundMoney(double refundAmount) {
        mRefundMoney = refundAmount;
    }

    public double getDealMoney() {
        return mDealMoney;
    }

    @JSONField(name = "deal_money")
    public void setDealMoney(double dealAmount) {
        mDealMoney = dealAmount;
    }

    public double getPaidMoney() {
        return mPaidMoney;
    }

    @JSONField(name = "paid_money")
    public void setPaidMoney(double paidAmount) {
        mPaidMoney = paidAmount;
    }

    public String getRemark() {
        return mRemark;
    }

    /**
     * The remark is read from the JSON key "note".
     */
    @JSONField(name = "note")
    public void setRemark(String remark) {
        mRemark = remark;
    }

    public List<Goods> getGoodsList() {
        return mGoodsList;
    }

    /**
     * Stores the given reference itself, so later changes to the caller's list show through
     * getGoodsList. Passing null leaves the field null.
     */
    public void setGoodsList(List<Goods> goodsList) {
        mGoodsList = goodsList;
    }

    public List<ProceedsLog> getProceedsLogs() {
        return mProceedsLogs;
    }

    public void setProceedsLogs(List<ProceedsLog> proceedsLogs) {
        mProceedsLogs = proceedsLogs;
    }

    public List<Task> getTasks() {
        return mTasks;
    }

    public void setTasks(List<Task> tasks) {
        mTasks = tasks;
    }

    public List<Photo> getPhotos() {
        return mPhotos;
    }

    public void setPhotos(List<Photo> photos) {
        mPhotos = photos;
    }

    public List<ChargeItem> getChargeItems() {
        return mChargeItems;
    }

    public void setChargeItems(List<ChargeItem> chargeItems) {
        mChargeItems = chargeItems;
    }

    public String getLink() {
        return mLink;
    }

    @JSONField(name = "link")
    public void setLink(String link) {
        mLink = link;
    }
}
