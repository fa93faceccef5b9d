/*
 * JSON bean for one stock flow record: bill id, bill type, store name, quantity and creation time.
 * fastjson fills it through annotated setters, and the store name setter puts in a default label.
 */
package com.zalnovia.com.main.home.stock.list.detail.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class StockFlowBill {

    private String mBillId;
    /**
     * The bill type is kept as the raw integer and is not interpreted here.
     */
    private int mType;
    private String mStorehouseName;
    private double mNumber;
    /**
     * The creation time stays the string from the JSON and is not parsed into a date.
     */
    private String mCreateTime;

    public String getBillId() {
        return mBillId;
    }

    @JSONField(name = "bill_id")
    public void setBillId(String billId) {
        mBillId = billId;
    }

    public int getType() {
        return mType;
    }

    @JSONField(name = "bill_type")
    public void setType(int type) {
        mType = type;
    }

    public String getStorehouseName() {
        return mStorehouseName;
    }

    @JSONField(name = "store_name")
    public void setStorehouseName(String storehouseName) {
        // A null or empty store name is replaced by the fixed default label, so getStorehouseName
        // never returns null or an empty string once this setter has run.
        mStorehouseName = TextUtils.isEmpty(storehouseName) ? "我的备件库" : storehouseName;
    }

    public double getNumber() {
        return mNumber;
    }

    @JSONField(name = "num")
    public void setNumber(double number) {
        mNumber = number;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    @JSONField(name = "create_time")
    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }
}
