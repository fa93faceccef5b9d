/*
 * Holds one goods line for the outbound editor: the goods details, the quantity already shipped
 * out, and the quantity entered for this outbound, which the adapter's text watcher overwrites on
 * every edit.
 */
package com.zalnovia.com.main.home.task.detail.outbound.edit.bean;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

public class OutboundedGoods {
    private Goods mInfo;
    private double mOutboundedNumber;
    /**
     * Becomes 0 when the input is empty or unparseable; the adapter's total also treats negative
     * values as 0.
     */
    private double mCurrentNumber;

    public Goods getInfo() {
        return mInfo;
    }

    public void setInfo(Goods info) {
        this.mInfo = info;
    }

    public double getOutboundedNumber() {
        return mOutboundedNumber;
    }

    public void setOutboundedNumber(double outboundedNumber) {
        this.mOutboundedNumber = outboundedNumber;
    }

    public double getCurrentNumber() {
        return mCurrentNumber;
    }

    public void setCurrentNumber(double currentNumber) {
        this.mCurrentNumber = currentNumber;
    }
}
