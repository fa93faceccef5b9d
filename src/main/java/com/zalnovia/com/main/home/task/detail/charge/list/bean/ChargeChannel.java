/*
 * Holds one payment option offered when charging an order: a display title, a drawable resource
 * id, an optional QR code string and a channel code from the constants below. It implements
 * Parcelable so instances can be put in an Intent or Bundle. The Parcel constructor and
 * writeToParcel must keep the same field order (title, icon, QR code, channel), or values are read
 * into the wrong fields.
 */
package com.zalnovia.com.main.home.task.detail.charge.list.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

public class ChargeChannel implements Parcelable {

    public static final int CHARGE_CHANNEL_ONLINE_PAY = 2;

    public static final int CHARGE_CHANNEL_CREDIT = 3;

    public static final int CHARGE_CHANNEL_ALIPAY_CODE = 4;

    public static final int CHARGE_CHANNEL_WECHAT_CODE = 5;

    public static final int CHARGE_CHANNEL_BANK = 6;

    public static final int CHARGE_CHANNEL_CASH = 7;

    /**
     * The IntDef lets lint flag ints other than these six passed to setChannel or read from
     * getChannel; nothing checks the value at runtime.
     */
    @IntDef({CHARGE_CHANNEL_ONLINE_PAY, CHARGE_CHANNEL_CREDIT, CHARGE_CHANNEL_ALIPAY_CODE,
        CHARGE_CHANNEL_WECHAT_CODE, CHARGE_CHANNEL_BANK, CHARGE_CHANNEL_CASH})
    @interface ChargeChannelType {

    }

    private String mTitle;

    private int mIcon;

    /**
     * Set only for the WeChat and Alipay code channels in GetChargeChannelsService and null
     * otherwise, which writeString and readString carry through.
     */
    private String mQRCode;

    private int mChannel;

    public ChargeChannel() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: string, int, string, int.
     */
    protected ChargeChannel(Parcel in) {
        mTitle = in.readString();
        mIcon = in.readInt();
        mQRCode = in.readString();
        mChannel = in.readInt();
    }

    public static final Creator<ChargeChannel> CREATOR = new Creator<ChargeChannel>() {
        @Override
        public ChargeChannel createFromParcel(Parcel in) {
            return new ChargeChannel(in);
        }

        @Override
        public ChargeChannel[] newArray(int size) {
            return new ChargeChannel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mTitle);
        parcel.writeInt(mIcon);
        parcel.writeString(mQRCode);
        parcel.writeInt(mChannel);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public int getIcon() {
        return mIcon;
    }

    public void setIcon(int icon) {
        this.mIcon = icon;
    }

    public String getQRCode() {
        return mQRCode;
    }

    public void setQRCode(String QRCode) {
        this.mQRCode = QRCode;
    }

    @ChargeChannelType
    public int getChannel() {
        return mChannel;
    }

    public void setChannel(@ChargeChannelType int channel) {
        this.mChannel = channel;
    }
}
