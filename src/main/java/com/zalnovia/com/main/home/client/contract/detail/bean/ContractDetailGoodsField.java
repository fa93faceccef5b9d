/*
 * Holds the goods lines attached to a contract, their total quantity and total amount, and two
 * flags for showing prices and allowing price edits. setGoodsList recomputes both totals from the
 * list, while setTotalNumber, setTotalMoney and the Parcel constructor take totals as given. Its
 * Parcel form is the base layout followed by the totals, the typed goods list and the two flags,
 * written and read in that same order.
 */
package com.zalnovia.com.main.home.client.contract.detail.bean;

import android.os.Parcel;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.ArrayList;
import java.util.List;

public class ContractDetailGoodsField extends ContractDetailBaseField {

    private double mTotalNumber;
    private double mTotalMoney;
    private List<Goods> mGoodsList;
    private boolean mShowGoodsMoney;
    private boolean mCanModifyPrice;

    public ContractDetailGoodsField() {
        mTotalNumber = 0;
        mTotalMoney = 0;
        mGoodsList = new ArrayList<>();
        mShowGoodsMoney = false; //是否展示商品的金额
        mCanModifyPrice = false; //产品配件中的商品是否可以修改销售价格
    }

    /**
     * The no-argument constructor does not run on this path, so mGoodsList is still null here and
     * a fresh list is created for readTypedList to fill. Totals are read back as written rather
     * than recomputed.
     */
    public ContractDetailGoodsField(Parcel in) {
        super(in);
        mTotalNumber = in.readDouble();
        mTotalMoney = in.readDouble();
        if (mGoodsList == null) {
            mGoodsList = new ArrayList<>();
        }
        in.readTypedList(mGoodsList, Goods.CREATOR);
        // The flags are written as ints 1 or 0, so any other value reads as false.
        mShowGoodsMoney = in.readInt() == 1;
        mCanModifyPrice = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(mTotalNumber);
        dest.writeDouble(mTotalMoney);
        dest.writeTypedList(mGoodsList);
        dest.writeInt(mShowGoodsMoney ? 1: 0);
        dest.writeInt(mCanModifyPrice ? 1 : 0);
    }

    public double getTotalNumber() {
        return mTotalNumber;
    }

    public void setTotalNumber(double mTotalNumber) {
        this.mTotalNumber = mTotalNumber;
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

    /**
     * Quantity is the sum of getNumber and amount the sum of number times sale price: goods of 2
     * at 10.0 and 1 at 5.0 give 3 and 25.0. A null list leaves both totals at 0. The list
     * reference is stored as passed, so later edits to it change no totals until this is called
     * again.
     */
    public void setGoodsList(List<Goods> goodsList) {
        mGoodsList = goodsList;
        double totalNumber = 0;
        double totalMoney = 0;
            if (mGoodsList != null) {
                for (Goods goods : mGoodsList) {
                    totalNumber = totalNumber + goods.getNumber();
                    totalMoney = totalMoney + (goods.getNumber() * goods.getSalePrice());
                }
            }

        setTotalNumber(totalNumber);
        setTotalMoney(totalMoney);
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
