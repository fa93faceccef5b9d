/*
 * Holds one settlement record parsed from JSON. The fastjson setter annotations map is_settled,
 * settle and settled_type onto the settled flag, the amount and the pay way, while the task and
 * remark are set in code. It is Parcelable, but its Parcel form carries only the settled flag and
 * the amount.
 */
package com.zalnovia.com.main.person.percentage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.common.bean.Task;

public class PercentageLog implements Parcelable {
    private Task mTask;
    private boolean mSettled;
    private double mMoney;
    private String mRemark;
    /**
     * Pay way as received in settled_type; the two constants below are the values the code names.
     */
    private int mPayWay;

    public static final int PERCENTAGE_LOG_PAY_WAY_BALANCE = 1;
    public static final int PERCENTAGE_LOG_PAY_WAY_ONLINE = 2;

    public PercentageLog() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: first a byte for the settled
     * flag, where non-zero means true, then the amount as a double.
     */
    protected PercentageLog(Parcel in) {
        mSettled = in.readByte() != 0;
        mMoney = in.readDouble();
    }

    public static final Creator<PercentageLog> CREATOR = new Creator<PercentageLog>() {
        @Override
        public PercentageLog createFromParcel(Parcel in) {
            return new PercentageLog(in);
        }

        @Override
        public PercentageLog[] newArray(int size) {
            return new PercentageLog[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mSettled ? 1 : 0));
        dest.writeDouble(mMoney);
    }

    public Task getTask() {
        return mTask;
    }

    public void setTask(Task task) {
        this.mTask = task;
    }

    public boolean isSettled() {
        return mSettled;
    }

    @JSONField(name = "is_settled")
    public void setSettled(boolean settled) {
        this.mSettled = settled;
    }

    public double getMoney() {
        return mMoney;
    }

    @JSONField(name = "settle")
    public void setMoney(double money) {
        this.mMoney = money;
    }

    public String getRemark() {
        return mRemark;
    }

    public void setRemark(String remark) {
        this.mRemark = remark;
    }

    public int getPayWay() {
        return mPayWay;
    }

    @JSONField(name = "settled_type")
    public void setPayWay(int payWay) {
        this.mPayWay = payWay;
    }
}
