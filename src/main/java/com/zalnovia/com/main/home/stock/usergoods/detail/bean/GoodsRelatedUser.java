/*
 * One user's entry in the stock response. fastjson maps the JSON key user_name to the name and
 * stock to the number through the annotated setters.
 */
package com.zalnovia.com.main.home.stock.usergoods.detail.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GoodsRelatedUser {

    private String mName;
    private double mNumber;

    public String getName() {
        return mName;
    }

    @JSONField(name = "user_name")
    public void setName(String name) {
        mName = name;
    }

    public double getNumber() {
        return mNumber;
    }

    @JSONField(name = "stock")
    public void setNumber(double number) {
        mNumber = number;
    }
}
