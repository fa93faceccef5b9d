/*
 * Data holder for one row on the bill detail screen. It carries an integer type code that the
 * adapter uses as its view type, plus a title, a placeholder and required and has-value flags, all
 * set through plain setters; subclasses add the payload for their type.
 */
package com.zalnovia.com.main.home.stock.bill.detail.bean;

import androidx.annotation.IntDef;

/**
 * 库单详情字段基类
 */

public class StorehouseBillDetailBaseField {

    /**
     * These codes double as RecyclerView view types, so they must stay distinct from the adapter's
     * header value of -1. Only 2 (goods) and 9 (sign) get their own views; the rest are shown as
     * text.
     */
    public static final int BILL_CONTENT_FIELD_TYPE_STOREHOUSE = 1;  // 仓库
    public static final int BILL_CONTENT_FIELD_TYPE_GOODS = 2;  // 商品列表
    public static final int BILL_CONTENT_FIELD_TYPE_REMARK = 3;  // 备注
    public static final int BILL_CONTENT_FIELD_TYPE_USER = 4;  // 使用人
    public static final int BILL_CONTENT_FIELD_TYPE_CLIENT = 5;  // 客户
    public static final int BILL_CONTENT_FIELD_TYPE_CREATOR = 6;  // 创建人
    public static final int BILL_CONTENT_FIELD_TYPE_HANDLER = 7;  // 经办人
    public static final int BILL_CONTENT_FIELD_TYPE_BUSINESS = 8;  // 关联业务
    public static final int BILL_CONTENT_FIELD_TYPE_SIGN = 9; // 签名

    /**
     * Lists the allowed codes for source checks only; setType takes a plain int and does not test
     * it against this set.
     */
    @IntDef({BILL_CONTENT_FIELD_TYPE_STOREHOUSE, BILL_CONTENT_FIELD_TYPE_GOODS, BILL_CONTENT_FIELD_TYPE_REMARK, BILL_CONTENT_FIELD_TYPE_USER, BILL_CONTENT_FIELD_TYPE_CLIENT, BILL_CONTENT_FIELD_TYPE_CREATOR, BILL_CONTENT_FIELD_TYPE_HANDLER, BILL_CONTENT_FIELD_TYPE_BUSINESS, BILL_CONTENT_FIELD_TYPE_SIGN})
    @interface FieldType {
    }

    /**
     * Stays 0 until setType is called. That value matches no constant, so the adapter would show
     * such a field as text.
     */
    private int mType;
    private String mTitle;
    private String mPlaceholder;
    private boolean mRequired;
    private boolean mHasValue;

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getPlaceholder() {
        return mPlaceholder;
    }

    public void setPlaceholder(String placeholder) {
        this.mPlaceholder = placeholder;
    }

    public boolean isRequired() {
        return mRequired;
    }

    public void setRequired(boolean required) {
        this.mRequired = required;
    }

    public boolean isHasValue() {
        return mHasValue;
    }

    public void setHasValue(boolean hasValue) {
        this.mHasValue = hasValue;
    }
}
