/*
 * Contract for submitting one charge: the caller passes the order, fee items, total, note, pay
 * type and photos, and gets the result through Callback.
 */
package com.zalnovia.com.main.home.task.detail.charge.chargecode.model;

import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.util.List;

public interface ICharge {

    interface Callback {
        void onCommitSuccess();
        void onCommitFailure(int code, String errMsg);
    }

    void charge(String orderId, boolean isPdtFee, List<ChargeItem> items, double timesMoney, String note, int payType, List<Photo> photos, Callback callback);

}
