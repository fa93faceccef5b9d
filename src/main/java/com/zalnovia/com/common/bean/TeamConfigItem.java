/*
 * Holds one configurable team setting (its type code, label and on/off flag), read from the JSON
 * keys type, label and enable and passed between components as a Parcelable.
 */
package com.zalnovia.com.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class TeamConfigItem implements Parcelable {

    /**
     * 团队配置项类型
     */
    @interface TeamConfigItemTaskType {}

    // 任务标题
    public static final int TEAM_CONFIG_ITEM_TYPE_TASK_TITLE = 1;
    // 地址定位
    public static final int TEAM_CONFIG_ITEM_TYPE_TASK_ADDRESS = 2;
    // 联系电话
    public static final int TEAM_CONFIG_ITEM_TYPE_TASK_CONTACT = 3;
    // 任务备注
    public static final int TEAM_CONFIG_ITEM_TYPE_TASK_REMARK = 4;

    /**
     * 配置项类型
     */
    private int mType;
    // 配置项名称
    private String mTitle;
    // 开启状态
    private boolean mEnable;

    public TeamConfigItem() {

    }

    protected TeamConfigItem(Parcel in) {
        mType = in.readInt();
        mTitle = in.readString();
        // The flag travels as one byte: true is written as 1, and any nonzero byte reads back as
        // true.
        mEnable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (type, title, flag) must match the read order in the Parcel constructor.
        dest.writeInt(mType);
        dest.writeString(mTitle);
        dest.writeByte((byte) (mEnable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TeamConfigItem> CREATOR = new Creator<TeamConfigItem>() {
        @Override
        public TeamConfigItem createFromParcel(Parcel in) {
            return new TeamConfigItem(in);
        }

        @Override
        public TeamConfigItem[] newArray(int size) {
            return new TeamConfigItem[size];
        }
    };

    public int getType() {
        return mType;
    }

    /**
     * The type is expected to be one of the TEAM_CONFIG_ITEM_TYPE_* codes; no check enforces it.
     */
    @JSONField(name = "type")
    public void setType(int type) {
        this.mType = type;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * The JSON key label fills mTitle.
     */
    @JSONField(name = "label")
    public void setTitle(String name) {
        this.mTitle = name;
    }

    public boolean isEnable() {
        return mEnable;
    }

    @JSONField(name = "enable")
    public void setEnable(boolean open) {
        this.mEnable = open;
    }
}
