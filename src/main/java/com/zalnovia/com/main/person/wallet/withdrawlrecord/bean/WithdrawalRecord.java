/*
 * Holds one withdrawal record parsed by fastjson, whose setter annotations map the JSON keys onto
 * the fields. Setting the channel or status also fills its display text, so the text follows
 * whatever value was parsed.
 */
package com.zalnovia.com.main.person.wallet.withdrawlrecord.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class WithdrawalRecord {

    /**
     * Status codes from the is_success key; setStatus treats every value other than 0 and 1 as
     * failed.
     */
    public static final int WITHDRAWAL_RECORD_STATUS_REVIEWING = 0;
    public static final int WITHDRAWAL_RECORD_STATUS_FINISHED = 1;
    public static final int WITHDRAWAL_RECORD_STATUS_FAILED = 2;

    public static final int WITHDRAWAL_RECORD_CHANNEL_ALIPAY = 1;
    public static final int WITHDRAWAL_RECORD_CHANNEL_WECHAT = 2;

    @interface RecordStatus {}
    @interface RecordChannel {}

    private String mName;

    private int mChannel;
    private String mChannelDesc;

    private int mStatus;
    private String mStatusDesc;

    private double mMoney;

    private String mTime;

    public int getChannel() {
        return mChannel;
    }

    /**
     * Only codes 1 and 2 set a channel text; any other code leaves the previous text, which is
     * null on a fresh record.
     */
    @JSONField(name = "fee_way")
    public void setChannel(int channel) {
        mChannel = channel;
        if (channel == WITHDRAWAL_RECORD_CHANNEL_ALIPAY) {
            setChannelDesc("支付宝");
        } else if (channel == WITHDRAWAL_RECORD_CHANNEL_WECHAT) {
            setChannelDesc("微信");
        }
    }

    public String getChannelDesc() {
        return mChannelDesc;
    }

    public void setChannelDesc(String channelDesc) {
        mChannelDesc = channelDesc;
    }

    public double getMoney() {
        return mMoney;
    }

    @JSONField(name = "total_fee")
    public void setMoney(double money) {
        mMoney = money;
    }

    public String getName() {
        return mName;
    }

    @JSONField(name = "app_wx_username")
    public void setName(String name) {
        mName = name;
    }

    public int getStatus() {
        return mStatus;
    }

    @JSONField(name = "is_success")
    public void setStatus(int status) {
        mStatus = status;
        // Example: status 5 gets the failed text, yet the adapter's time label shows dashes for
        // it, since it matches neither 0 nor 1.
        if (status == WITHDRAWAL_RECORD_STATUS_REVIEWING) {
            setStatusDesc("审核中");
        } else if (status == WITHDRAWAL_RECORD_STATUS_FINISHED) {
            setStatusDesc("已到账");
        } else {
            setStatusDesc("提现失败");
        }
    }

    public String getStatusDesc() {
        return mStatusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        mStatusDesc = statusDesc;
    }

    public String getTime() {
        return mTime;
    }

    /**
     * Read from finish_time, yet the adapter also shows it as the application time for records
     * still under review.
     */
    @JSONField(name = "finish_time")
    public void setTime(String time) {
        mTime = time;
    }
}
