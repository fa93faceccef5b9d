/*
 * Holds the goods section of a task detail: total quantity and total money, the goods lines,
 * charge items, and two flags for showing the goods amount and allowing price edits. The parcel
 * constructor reads the parent's data and then these values in the same order writeToParcel writes
 * them, with the booleans stored as 1 or 0 ints.
 */
package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.os.Parcel;

import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailGoodsField extends TaskDetailBaseField {

    /**
     * Stored as a double, which allows fractional totals.
     */
    private double mTotalNumber;
    private double mTotalMoney;
    private List<Goods> mGoodsList;
    private List<ChargeItem> mChargeItems;
    private boolean mShowGoodsMoney;
    private boolean mCanModifyPrice;

    public TaskDetailGoodsField() {
        mTotalNumber = 0;
        mTotalMoney = 0;
        mGoodsList = new ArrayList<>();
        mChargeItems = new ArrayList<>();
        mShowGoodsMoney = false;
        mCanModifyPrice = false;
    }

    /**
     * The flags are first reset to false and then overwritten from the parcel, so their final
     * values come from the stream.
     */
    public TaskDetailGoodsField(Parcel in) {
        super(in);
        mShowGoodsMoney = false;
        mCanModifyPrice = false;
        mTotalNumber = in.readDouble();
        mTotalMoney = in.readDouble();
        // The list is allocated before reading because readTypedList fills an existing list
        // instead of returning a new one.
        if (mGoodsList == null) {
            mGoodsList = new ArrayList<>();
        }
        in.readTypedList(mGoodsList, Goods.CREATOR);
        if (mChargeItems == null) {
            mChargeItems = new ArrayList<>();
        }
        in.readTypedList(mChargeItems, ChargeItem.CREATOR);
        // Any int other than 1 reads back as false.
        mShowGoodsMoney = in.readInt() == 1;
        mCanModifyPrice = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeDouble(mTotalNumber);
        dest.writeDouble(mTotalMoney);
        dest.writeTypedList(mGoodsList);
        dest.writeTypedList(mChargeItems);
        dest.writeInt(mShowGoodsMoney ? 1 : 0);
        dest.writeInt(mCanModifyPrice ? 1 : 0);
    }

    public double getTotalNumber() {
        return mTotalNumber;
    }

    public void setTotalNumber(double totalNumber) {
        mTotalNumber = totalNumber;
    }

    public double getTotalMoney() {
        return mTotalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        mTotalMoney = totalMoney;
    }

    public List<Goods> getGoodsList() {
        return mGoodsList;
    }

    public void setGoodsList(List<Goods> goodsList) {
        mGoodsList = goodsList;
    }

    public List<ChargeItem> getChargeItems() {
        return mChargeItems;
    }

    public void setChargeItems(List<ChargeItem> chargeItems) {
        mChargeItems = chargeItems;
    }

    public boolean isShowGoodsMoney() {
        return mShowGoodsMoney;
    }

    public void setShowGoodsMoney(boolean showGoodsMoney) {
        mShowGoodsMoney = showGoodsMoney;
    }

    public boolean isCanModifyPrice() {
        return mCanModifyPrice;
    }

    public void setCanModifyPrice(boolean canModifyPrice) {
        mCanModifyPrice = canModifyPrice;
    }
}
