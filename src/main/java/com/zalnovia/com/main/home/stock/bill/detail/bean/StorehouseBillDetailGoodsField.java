/*
 * Goods-list field that adds the goods and two totals to the base field, for the adapter's goods
 * view to display.
 */
package com.zalnovia.com.main.home.stock.bill.detail.bean;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

/**
 * 商品列表
 */

public class StorehouseBillDetailGoodsField extends StorehouseBillDetailBaseField {

    private List<Goods> mGoodsList;
    /**
     * Both totals are stored exactly as set; nothing here computes them from mGoodsList.
     */
    private double mTotalNumber;
    private double mTotalMoney;

    public List<Goods> getGoodsList() {
        return mGoodsList;
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.mGoodsList = goodsList;
    }

    public double getTotalNumber() {
        return mTotalNumber;
    }

    public void setTotalNumber(double totalNumber) {
        this.mTotalNumber = totalNumber;
    }

    public double getTotalMoney() {
        return mTotalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.mTotalMoney = totalMoney;
    }
    
}
