package com.zalnovia.com.main.home.stock.bill.detail.bean;

/**
 * 文本字段
 */

public class StorehouseBillDetailTextField extends StorehouseBillDetailBaseField {

    /**
     * Text of this field; null until set.
     */
    private String mContent;

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }
}
