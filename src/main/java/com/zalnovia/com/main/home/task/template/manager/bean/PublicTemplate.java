/*
 * Holds one public template as parsed from JSON by fastjson, whose @JSONField names on the setters
 * map template_id, template_name, update_time and trade into the fields. Setting the trade code
 * also fills in a Chinese trade label, so the label follows the code unless setTradeDesc is called
 * afterwards. The class is Parcelable so instances can be passed between Android components, and
 * writeToParcel and the Parcel constructor must keep the same field order. The first-row flag is
 * tied to no JSON name and is set by the caller to mark a header row.
 */
package com.zalnovia.com.main.home.task.template.manager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class PublicTemplate implements Parcelable {
    /**
     * Trade codes run from 1 to 10, and trade2Desc maps each to its label; any other code, such as
     * 0 or 11, becomes 其他.
     */
    public static final int TEMPLATE_TRADE_AFTER_SALE = 1; // 售后服务
    public static final int TEMPLATE_TRADE_DISTRIBUTION = 2; // 配送服务
    public static final int TEMPLATE_TRADE_IT = 3; // IT服务
    public static final int TEMPLATE_TRADE_HVAC = 4; // 暖通服务
    public static final int TEMPLATE_TRADE_PURE_WATER = 5; // 净水设备
    public static final int TEMPLATE_TRADE_PROPERTY = 6; // 物业服务
    public static final int TEMPLATE_TRADE_MECHANICAL = 7; // 机械设备
    public static final int TEMPLATE_TRADE_MOBILE_PHONE = 8; // 手机维修
    public static final int TEMPLATE_TRADE_APPLIANCE = 9; // 家电家居
    public static final int TEMPLATE_TRADE_INTELLIGENT = 10; // 智能硬件

    private String mTemplateId;
    private String mName;
    private String mUpdateTime;
    private int mTrade;
    private String mTradeDesc;

    private boolean mIsFirstRow; // FirstRow 是行业名称行

    public PublicTemplate() {
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering one side shifts
     * every later value. mTradeDesc is restored as stored, not derived again from mTrade.
     */
    protected PublicTemplate(Parcel in) {
        mTemplateId = in.readString();
        mName = in.readString();
        mUpdateTime = in.readString();
        mTrade = in.readInt();
        mTradeDesc = in.readString();
        mIsFirstRow = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTemplateId);
        dest.writeString(mName);
        dest.writeString(mUpdateTime);
        dest.writeInt(mTrade);
        dest.writeString(mTradeDesc);
        // The boolean travels as a single byte, 1 or 0, which the constructor turns back with !=
        // 0.
        dest.writeByte((byte) (mIsFirstRow ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<PublicTemplate> CREATOR = new Creator<PublicTemplate>() {
        @Override
        public PublicTemplate createFromParcel(Parcel in) {
            return new PublicTemplate(in);
        }

        @Override
        public PublicTemplate[] newArray(int size) {
            return new PublicTemplate[size];
        }
    };

    public String getTemplateId() {
        return mTemplateId;
    }

    @JSONField(name = "template_id")
    public void setTemplateId(String templateId) {
        this.mTemplateId = templateId;
    }

    public String getName() {
        return mName;
    }

    @JSONField(name = "template_name")
    public void setName(String name) {
        this.mName = name;
    }

    public String getUpdateTime() {
        return mUpdateTime;
    }

    @JSONField(name = "update_time")
    public void setUpdateTime(String updateTime) {
        this.mUpdateTime = updateTime;
    }

    public int getTrade() {
        return mTrade;
    }

    /**
     * Also rewrites mTradeDesc, so parsing trade 4 yields 暖通服务 and discards any label set before.
     */
    @JSONField(name = "trade")
    public void setTrade(int trade) {
        this.mTrade = trade;
        trade2Desc(trade);
    }

    public String getTradeDesc() {
        return mTradeDesc;
    }

    public void setTradeDesc(String tradeDesc) {
        this.mTradeDesc = tradeDesc;
    }

    /**
     * Only the ten constants get their own label; the default branch covers every other int,
     * including negatives.
     */
    private void trade2Desc(int tradeId) {
        switch (tradeId) {
            case TEMPLATE_TRADE_AFTER_SALE:
                setTradeDesc("售后服务");
                break;
            case TEMPLATE_TRADE_DISTRIBUTION:
                setTradeDesc("配送服务");
                break;
            case TEMPLATE_TRADE_IT:
                setTradeDesc("IT服务");
                break;
            case TEMPLATE_TRADE_HVAC:
                setTradeDesc("暖通服务");
                break;
            case TEMPLATE_TRADE_PURE_WATER:
                setTradeDesc("净水设备");
                break;
            case TEMPLATE_TRADE_PROPERTY:
                setTradeDesc("物业服务");
                break;
            case TEMPLATE_TRADE_MECHANICAL:
                setTradeDesc("机械设备");
                break;
            case TEMPLATE_TRADE_MOBILE_PHONE:
                setTradeDesc("手机维修");
                break;
            case TEMPLATE_TRADE_APPLIANCE:
                setTradeDesc("家电家居");
                break;
            case TEMPLATE_TRADE_INTELLIGENT:
                setTradeDesc("智能硬件");
                break;
            default:
                setTradeDesc("其他");
        }
    }

    public boolean isFirstRow() {
        return mIsFirstRow;
    }

    public void setFirstRow(boolean firstRow) {
        mIsFirstRow = firstRow;
    }
}
