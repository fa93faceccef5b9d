/*
 * A message entry that adds an order id, a task id, a template name and a money amount to what
 * Message already holds. Values go in through setters and come out through getters with no checks,
 * so the strings stay null and the amount stays 0.0 until they are set.
 */
package com.zalnovia.com.main.message.percentagemessage.list.bean;

import com.zalnovia.com.main.message.atmessage.list.bean.Message;

public class PercentageMessage extends Message {
    private String mOrderId;
    private String mTaskId;
    private String mTemplateName;
    /**
     * A double, so the amount is held as a binary floating-point value.
     */
    private double mMoney;

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    public String getTemplateName() {
        return mTemplateName;
    }

    public void setTemplateName(String templateName) {
        mTemplateName = templateName;
    }

    public double getMoney() {
        return mMoney;
    }

    public void setMoney(double money) {
        mMoney = money;
    }
}
