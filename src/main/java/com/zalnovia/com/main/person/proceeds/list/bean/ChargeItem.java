/*
 * One fee line of a receipt record. fastjson fills it from JSON through the annotated setters
 * ("fee_id", "name", "value", "fee_type"), and Android passes it between components as a
 * Parcelable. It also serves as an entry in a multi-type adapter list, where its fee type doubles
 * as the view type. The Parcel constructor rebuilds an item by reading fields in the same order
 * writeToParcel writes them.
 */
package com.zalnovia.com.main.person.proceeds.list.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChargeItem implements Parcelable, MultiItemEntity {

    /**
     * 普通的正费用
     */
    public static final int FEE_ITEM_TYPE_PLUS                  = 1;

    /**
     * 普通的负费用
     */
    public static final int FEE_ITEM_TYPE_MINUS                 = 2;

    /**
     * 商品支付总额
     */
    public static final int FEE_ITEM_TYPE_GOODS_MONEY           = -1;

    /**
     * 退款总额
     */
    public static final int FEE_ITEM_TYPE_REFUND_MONEY          = -2;

    /**
     * 账款总额
     */
    public static final int FEE_ITEM_TYPE_DEAL_MONEY            = -3;

    /**
     * 实收金额
     */
    public static final int FEE_ITEM_TYPE_PAID_MONEY            = -4;

    /**
     * 应收金额
     */
    public static final int FEE_ITEM_TYPE_DUE_IN_MONEY          = -5;

    private String          mFeeId;

    private String          mName;

    /**
     * Parsed from the JSON "value" field as a double, so amounts keep floating-point rounding.
     */
    private double          mMoney;

    /**
     * Compared by readers against the FEE_ITEM_TYPE constants above: positive codes are ordinary
     * fees and negative codes are summary amounts. setType stores any int unchecked.
     */
    private @ChargeItemType int mType;

    public ChargeItem() {
    }

    /**
     * Reads id, name, money, type in exactly the order writeToParcel writes them. Adding or
     * reordering a field on one side without the other shifts every later read.
     */
    protected ChargeItem(Parcel in) {
        mFeeId = in.readString();
        mName = in.readString();
        mMoney = in.readDouble();
        mType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFeeId);
        dest.writeString(mName);
        dest.writeDouble(mMoney);
        dest.writeInt(mType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChargeItem> CREATOR = new Creator<ChargeItem>() {
        @Override
        public ChargeItem createFromParcel(Parcel in) {
            return new ChargeItem(in);
        }

        @Override
        public ChargeItem[] newArray(int size) {
            return new ChargeItem[size];
        }
    };

    public String getFeeId() {
        return mFeeId;
    }

    @JSONField(name = "fee_id")
    public void setFeeId(String feeId) {
        mFeeId = feeId;
    }

    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    public double getMoney() {
        return mMoney;
    }

    @JSONField(name = "value")
    public void setMoney(double money) {
        mMoney = money;
    }

    public @ChargeItemType int getType() {
        return mType;
    }

    @JSONField(name = "fee_type")
    public void setType(@ChargeItemType int type) {
        mType = type;
    }

    @interface ChargeItemType {}

    /**
     * The adapter view type is the fee type itself, so a FEE_ITEM_TYPE_MINUS item reports view
     * type 2 and a FEE_ITEM_TYPE_PAID_MONEY item reports -4.
     */
    @Override
    public int getItemType() {
        return mType;
    }
}
