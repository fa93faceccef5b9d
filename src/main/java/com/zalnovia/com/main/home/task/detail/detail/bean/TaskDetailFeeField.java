/*
 * Holds the money figures of a task's fee section: the goods, refund, deal and paid amounts, plus
 * raw charge items and the items shown on screen. addItem inserts a named entry into a copy of the
 * display list, and calculateTotalMoney derives the deal amount from the goods amount, the plus
 * and minus display items and the refund. Parcelling writes the flag as an int, then the four
 * doubles and the two lists, and the parcel constructor reads them back in that order.
 */
package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailFeeField extends TaskDetailBaseField implements Parcelable {

    // 是否显示商品金额
    private boolean mShowGoodsMoney;
    private double mGoodsMoney;
    private double mRefundMoney;
    private double mDealMoney;
    private double mPaidMoney;
    private List<ChargeItem> mChargeItems;
    private List<ChargeItem> mDisplayItems;


    public TaskDetailFeeField() {

    }

    public TaskDetailFeeField(Parcel in) {
        super(in);
        mShowGoodsMoney = in.readInt() == 1;
        mGoodsMoney = in.readDouble();
        mRefundMoney = in.readDouble();
        mDealMoney = in.readDouble();
        mPaidMoney = in.readDouble();
        // The list is allocated before reading because readTypedList fills an existing list.
        if (mChargeItems == null) {
            mChargeItems = new ArrayList<>();
        }
        in.readTypedList(mChargeItems, ChargeItem.CREATOR);
        if (mDisplayItems == null) {
            mDisplayItems = new ArrayList<>();
        }
        in.readTypedList(mDisplayItems, ChargeItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mShowGoodsMoney ? 1 : 0);
        dest.writeDouble(mGoodsMoney);
        dest.writeDouble(mRefundMoney);
        dest.writeDouble(mDealMoney);
        dest.writeDouble(mPaidMoney);
        dest.writeTypedList(mChargeItems);
        dest.writeTypedList(mDisplayItems);
    }

    /**
     * Builds the new entry in a copy of mDisplayItems and swaps the copy in at the end, so a list
     * returned earlier by getDisplayItems is left unchanged. A position from 0 to size-1 inserts
     * there, and any other value, such as -1 or size, appends. With three items, position 1 puts
     * the entry second and position 5 puts it last. Types outside the five named cases get no name
     * here.
     */
    public void addItem(int type, double money, int position) {
        List<ChargeItem> items = new ArrayList<>(mDisplayItems);
        ChargeItem item = new ChargeItem();
        item.setType(type);
        item.setMoney(money);
        if (position < items.size() && position >= 0) {
            items.add(position, item);
        } else {
            items.add(item);
        }
        switch (type) {
            case ChargeItem.FEE_ITEM_TYPE_GOODS_MONEY:
                item.setName("商品金额");
                break;
            case ChargeItem.FEE_ITEM_TYPE_REFUND_MONEY:
                item.setName("退款");
                break;
            case ChargeItem.FEE_ITEM_TYPE_DEAL_MONEY:
                item.setName("合计");
                break;
            case ChargeItem.FEE_ITEM_TYPE_PAID_MONEY:
                item.setName("已收");
                break;
            case ChargeItem.FEE_ITEM_TYPE_DUE_IN_MONEY:
                item.setName("待收");
                break;
        }
        mDisplayItems = items;
    }

    /**
     * Starts from the goods amount only when it is shown, adds the money of every PLUS or MINUS
     * display item as stored, ignores other item types, then subtracts the refund and stores the
     * result as the deal amount. Example: goods 100 shown, a PLUS item of 20 and a refund of 15
     * give 100 + 20 - 15 = 105.
     */
    public void calculateTotalMoney() {
        double totalMoney = 0;
        if (mShowGoodsMoney) {
            totalMoney = totalMoney + mGoodsMoney;
        }
        for (int i = 0; i < mDisplayItems.size(); i++) {
            ChargeItem item = mDisplayItems.get(i);
            if (item.getType() == ChargeItem.FEE_ITEM_TYPE_PLUS || item.getType() == ChargeItem.FEE_ITEM_TYPE_MINUS) {
                totalMoney = totalMoney + item.getMoney();
            }
        }
        totalMoney = totalMoney - mRefundMoney;
        mDealMoney = totalMoney;
    }

    public boolean isShowGoodsMoney() {
        return mShowGoodsMoney;
    }

    public void setShowGoodsMoney(boolean showGoodsMoney) {
        mShowGoodsMoney = showGoodsMoney;
    }

    public double getGoodsMoney() {
        return mGoodsMoney;
    }

    public void setGoodsMoney(double goodsMoney) {
        mGoodsMoney = goodsMoney;
    }

    public double getRefundMoney() {
        return mRefundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        mRefundMoney = refundMoney;
    }

    public double getDealMoney() {
        return mDealMoney;
    }

    public void setDealMoney(double dealMoney) {
        mDealMoney = dealMoney;
    }

    public double getPaidMoney() {
        return mPaidMoney;
    }

    public void setPaidMoney(double paidMoney) {
        mPaidMoney = paidMoney;
    }

    public List<ChargeItem> getChargeItems() {
        return mChargeItems;
    }

    public void setChargeItems(List<ChargeItem> chargeItems) {
        mChargeItems = chargeItems;
    }

    public List<ChargeItem> getDisplayItems() {
        return mDisplayItems;
    }

    public void setDisplayItems(List<ChargeItem> displayItems) {
        mDisplayItems = displayItems;
    }
}
