/*
 * Fetches the team's receipt configuration and turns it into the list of payment channels to
 * offer. requestChargeChannels sends the request, and on success handleData maps each enabled flag
 * ("type2" to "type7") to a ChargeChannel. The caller's Callback then gets either that list or the
 * failure code and message. A null Callback means the result is dropped.
 */
package com.zalnovia.com.main.home.task.detail.charge.list.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.detail.charge.list.bean.ChargeChannel;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetChargeChannelsService implements IGetChargeChannels {

    @Override
    public void requestChargeChannels(final Callback callback) {
        // The request carries an empty JSON object as its parameters.
        JSONObject params = new JSONObject();

        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                        .params(params)
                        .url("https://app.example/api/app/internal/team/receipt/config/get")
                        .build(),
                new HTTPCallback<JSONObject>() {
                    @Override
                    public void success(JSONObject json, int code) {
                        List<ChargeChannel> channels = handleData(json);
                        if (callback != null) {
                            callback.onGetChargeChannels(channels);
                        }
                    }

                    @Override
                    public void failure(int code, String message) {
                        if (callback != null) {
                            callback.onGetChargeChannelsFailure(code, message);
                        }
                    }
                });
    }

    /**
     * Builds the list in a fixed display order: online WeChat pay, WeChat code, Alipay code, cash,
     * bank, credit. This is not the numeric order of the type keys, so reordering these blocks
     * changes what the user sees. A missing or false key skips that channel, and a null object
     * yields an empty list. For example, {"type3":true,"type5":true,"wxpayCode":"x"} gives two
     * items: WeChat code with QR "x", then credit.
     */
    private List<ChargeChannel> handleData(JSONObject object) {
        List<ChargeChannel> channels = new ArrayList<>();
        if (object != null && object.containsKey("type2") && object.getBoolean("type2")) {
            ChargeChannel item = new ChargeChannel();
            item.setTitle("微信在线支付");
            item.setIcon(R.drawable.ic_online_wechat_pay);
            item.setChannel(ChargeChannel.CHARGE_CHANNEL_ONLINE_PAY);
            channels.add(item);
        }

        if (object != null && object.containsKey("type5") && object.getBoolean("type5")) {
            ChargeChannel item = new ChargeChannel();
            item.setTitle("微信收款码");
            item.setIcon(R.drawable.ic_wechat_pay);
            item.setChannel(ChargeChannel.CHARGE_CHANNEL_WECHAT_CODE);
            // The QR string comes from "wxpayCode" and is stored as returned; fastjson gives null
            // when the key is absent.
            item.setQRCode(object.getString("wxpayCode"));
            channels.add(item);
        }

        if (object != null && object.containsKey("type4") && object.getBoolean("type4")) {
            ChargeChannel item = new ChargeChannel();
            item.setTitle("支付宝收款码");
            item.setIcon(R.drawable.ic_alipay);
            item.setChannel(ChargeChannel.CHARGE_CHANNEL_ALIPAY_CODE);
            // Same as the WeChat case, but read from "alipayCode".
            item.setQRCode(object.getString("alipayCode"));
            channels.add(item);
        }

        if (object != null && object.containsKey("type7") && object.getBoolean("type7")) {
            ChargeChannel item = new ChargeChannel();
            item.setTitle("现金支付");
            item.setIcon(R.drawable.ic_cash_pay);
            item.setChannel(ChargeChannel.CHARGE_CHANNEL_CASH);
            channels.add(item);
        }

        if (object != null && object.containsKey("type6") && object.getBoolean("type6")) {
            ChargeChannel item = new ChargeChannel();
            item.setTitle("银行转账");
            item.setIcon(R.drawable.ic_bank_pay);
            item.setChannel(ChargeChannel.CHARGE_CHANNEL_BANK);
            channels.add(item);
        }

        if (object != null && object.containsKey("type3") && object.getBoolean("type3")) {
            ChargeChannel item = new ChargeChannel();
            item.setTitle("授信额度支付");
            item.setIcon(R.drawable.ic_credit_pay);
            item.setChannel(ChargeChannel.CHARGE_CHANNEL_CREDIT);
            channels.add(item);
        }
        return channels;
    }
}
