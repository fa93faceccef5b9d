/*
 * Contract for loading payment channels asynchronously; results arrive through Callback as either
 * the channel list or a failure code and message.
 */
package com.zalnovia.com.main.home.task.detail.charge.list.model;

import com.zalnovia.com.main.home.task.detail.charge.list.bean.ChargeChannel;

import java.util.List;

public interface IGetChargeChannels {

    void requestChargeChannels(Callback callback);

    interface Callback {
        void onGetChargeChannels(List<ChargeChannel> channels);

        void onGetChargeChannelsFailure(int code, String message);
    }
}
