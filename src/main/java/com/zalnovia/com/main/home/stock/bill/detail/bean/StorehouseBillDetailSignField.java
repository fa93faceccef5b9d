/*
 * Text field that also carries a signature URL; the adapter passes title, content and this URL to
 * the sign view.
 */
package com.zalnovia.com.main.home.stock.bill.detail.bean;

/**
 * 签字
 */

public class StorehouseBillDetailSignField extends StorehouseBillDetailTextField {

    private String mSignUrl;

    public String getSignUrl() {
        return mSignUrl;
    }

    public void setSignUrl(String signUrl) {
        this.mSignUrl = signUrl;
    }
}
