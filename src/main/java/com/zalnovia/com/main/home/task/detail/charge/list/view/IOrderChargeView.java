package com.zalnovia.com.main.home.task.detail.charge.list.view;

import com.zalnovia.com.main.home.task.detail.charge.list.bean.ChargeChannel;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.util.List;

/**
 * Screen callbacks for the results of the order charge presenter.
 */
public interface IOrderChargeView {

    /**
     * Receives the presenter's own list, which is refilled on each later success.
     */
    void onGetChargeItems(List<ChargeItem> items);

    void onGetChargeItemsFailure(int code, String message);

    void onGetChargeChannels(List<ChargeChannel> channels);

    void onGetChargeChannelsFailure(int code, String message);
}
