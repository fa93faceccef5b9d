/*
 * Contract for loading fee items asynchronously; results arrive through Callback as either the
 * item list or a failure code and message.
 */
package com.zalnovia.com.main.home.task.detail.charge.list.model;

import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.util.List;

public interface IGetChargeItems {

    void requestChargeItems(Callback callback);

    interface Callback {

        void onGetChargeItems(List<ChargeItem> items);

        void onGetChargeItemsFailure(int code, String message);
    }
}
