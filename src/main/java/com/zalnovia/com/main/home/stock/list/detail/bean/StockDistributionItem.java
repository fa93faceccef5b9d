/*
 * JSON bean for one stock distribution row, a store name and its stock quantity. It is filled by
 * fastjson through annotated setters that map the JSON keys.
 */
package com.zalnovia.com.main.home.stock.list.detail.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class StockDistributionItem {

    private String mTitle;
    /**
     * Held as a double, so fractional stock quantities survive parsing.
     */
    private double mNumber;

    public String getTitle() {
        return mTitle;
    }

    /**
     * The annotation sits on the setter, so parsing writes through it while getTitle keeps its
     * plain name.
     */
    @JSONField(name = "store_name")
    public void setTitle(String title) {
        mTitle = title;
    }

    public double getNumber() {
        return mNumber;
    }

    @JSONField(name = "stock")
    public void setNumber(double number) {
        mNumber = number;
    }
}
