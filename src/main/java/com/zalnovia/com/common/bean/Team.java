/*
 * Describes a team as fastjson builds it from the server keys named in the setter annotations,
 * with integer codes for its status and mode, and carries it between Android components as a
 * Parcelable. The Parcel constructor reads back the ten values that writeToParcel writes, in the
 * same order and with the same types. Status and mode are plain ints, so nothing checks that a
 * stored value is one of the declared constants.
 */
package com.zalnovia.com.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class Team implements Parcelable {

    /**
     * 团队状态定义
     */
    @interface Status {}

    // 待完善信息
    public static final int TEAM_STATUS_TO_BE_COMPLETED = 1;
    // 待激活
    public static final int TEAM_STATUS_TO_BE_ACTIVED = 2;
    // 正常启用状态
    public static final int TEAM_STATUS_ENABLED = 3;
    // 暂停状态
    public static final int TEAM_STATUS_DISABLED = 4;
    // 已解散状态
    public static final int TEAM_STATUS_DISMISSED = 5;

    /**
     * 团队模式定义
     */
    @interface Mode {}

    // 任务模式
    public static final int TEAM_MODE_TASK = 1;
    // 工单模式
    public static final int TEAM_MODE_ORDER = 2;

    /**
     * Team id, filled from the JSON key team_id.
     */
    private int mTeamId;

    // 企业全名
    private String mFullName;

    // 企业简称
    private String mShortName;

    // 企业logo
    private String mLogoUrl;

    /**
     * Holds one of the TEAM_MODE_* codes, received under the JSON key sys_vid.
     */
    private int mMode;

    // 状态
    private int mStatus;

    // 团队人数的最大值
    private int mMaxUserNumber;

    // 当前团队人数
    private int mCurrentUserNumber;

    // 有效期
    private String mExpiredDate;

    // 账户余额
    private double mBalance;

    // 已激活的功能
    private List<Integer> mActiveModules;

    /**
     * Free-text note, filled from the JSON key note.
     */
    private String mRemark;

    public Team() {

    }

    protected Team(Parcel in) {
        mTeamId = in.readInt();
        mFullName = in.readString();
        mShortName = in.readString();
        mLogoUrl = in.readString();
        // Status is read before mode, matching writeToParcel. Swapping the order on only one side
        // would silently exchange the two ints.
        mStatus = in.readInt();
        mMode = in.readInt();
        mMaxUserNumber = in.readInt();
        mCurrentUserNumber = in.readInt();
        mExpiredDate = in.readString();
        // The balance is read last as a double. Read types must match the written types exactly,
        // or the Parcel position drifts.
        mBalance = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mTeamId);
        dest.writeString(mFullName);
        dest.writeString(mShortName);
        dest.writeString(mLogoUrl);
        dest.writeInt(mStatus);
        dest.writeInt(mMode);
        dest.writeInt(mMaxUserNumber);
        dest.writeInt(mCurrentUserNumber);
        dest.writeString(mExpiredDate);
        dest.writeDouble(mBalance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel in) {
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };

    public int getTeamId() {
        return mTeamId;
    }

    @JSONField(name = "team_id")
    public void setTeamId(int teamId) {
        this.mTeamId = teamId;
    }

    public String getFullName() {
        return mFullName;
    }

    @JSONField(name = "team_name")
    public void setFullName(String fullName) {
        this.mFullName = fullName;
    }

    public String getShortName() {
        return mShortName;
    }

    @JSONField(name = "short_name")
    public void setShortName(String shortName) {
        this.mShortName = shortName;
    }

    public String getLogoUrl() {
        return mLogoUrl;
    }

    @JSONField(name = "team_logo")
    public void setLogoUrl(String logoUrl) {
        this.mLogoUrl = logoUrl;
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * The JSON key is named enabled, but the value is an int code that is expected to be one of
     * the TEAM_STATUS_* constants, not a boolean.
     */
    @JSONField(name = "enabled")
    public void setStatus(int status) {
        this.mStatus = status;
    }

    public int getMode() {
        return mMode;
    }

    @JSONField(name = "sys_vid")
    public void setMode(int mode) {
        this.mMode = mode;
    }

    public int getMaxUserNumber() {
        return mMaxUserNumber;
    }

    @JSONField(name = "max_user")
    public void setMaxUserNumber(int maxUserNumber) {
        this.mMaxUserNumber = maxUserNumber;
    }

    public int getCurrentUserNumber() {
        return mCurrentUserNumber;
    }

    @JSONField(name = "cur_user")
    public void setCurrentUserNumber(int currentUserNumber) {
        this.mCurrentUserNumber = currentUserNumber;
    }

    public String getExpiredDate() {
        return mExpiredDate;
    }

    /**
     * The expiry value is kept as the string received; it is never parsed.
     */
    @JSONField(name = "expire_time")
    public void setExpiredDate(String expiredDate) {
        this.mExpiredDate = expiredDate;
    }

    public List<Integer> getActiveModules() {
        return mActiveModules;
    }

    /**
     * The JSON key activeModuleArr supplies the list of integer module codes.
     */
    @JSONField(name = "activeModuleArr")
    public void setActiveModules(List<Integer> activeModules) {
        this.mActiveModules = activeModules;
    }

    public double getBalance() {
        return mBalance;
    }

    /**
     * This setter has no JSONField annotation, so fastjson binds it by the property name derived
     * from the setter.
     */
    public void setBalance(double balance) {
        this.mBalance = balance;
    }

    public String getRemark() {
        return mRemark;
    }

    @JSONField(name = "note")
    public void setRemark(String mRemark) {
        this.mRemark = mRemark;
    }
}
