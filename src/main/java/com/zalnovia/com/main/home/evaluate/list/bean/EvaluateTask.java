/*
 * Holds one evaluated task: the wrapped Task, an integer grade, a time string and an integer type.
 * It can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the four fields in the same order.
 */
package com.zalnovia.com.main.home.evaluate.list.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnovia.com.common.bean.Task;

public class EvaluateTask implements Parcelable {

    /**
     * Named values for the evaluate type. The setter does not check that a value is one of them.
     */
    public static final int EVALUATE_TASK_TYPE_AUTONOMY = 1;

    public static final int EVALUATE_TASK_TYPE_VISIT = 2;

    private Task mInfo;
    private int mEvaluateGrade;
    private String mEvaluateTime;
    private int mEvaluateType;

    public EvaluateTask() {
    }

    protected EvaluateTask(Parcel in) {
        // Task's class loader is passed so that the nested Parcelable can be created while
        // unparcelling.
        mInfo = in.readParcelable(Task.class.getClassLoader());
        // The fields are read in exactly the order writeToParcel writes them: Task, grade, time,
        // type. Changing one order without the other misreads every field after the change.
        mEvaluateGrade = in.readInt();
        mEvaluateTime = in.readString();
        mEvaluateType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mInfo, flags);
        dest.writeInt(this.mEvaluateGrade);
        dest.writeString(this.mEvaluateTime);
        dest.writeInt(this.mEvaluateType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up this CREATOR field by name to rebuild instances, and newArray builds typed
     * arrays for parcelled arrays.
     */
    public static final Creator<EvaluateTask> CREATOR = new Creator<EvaluateTask>() {
        @Override
        public EvaluateTask createFromParcel(Parcel source) {
            return new EvaluateTask(source);
        }

        @Override
        public EvaluateTask[] newArray(int size) {
            return new EvaluateTask[size];
        }
    };

    public Task getInfo() {
        return mInfo;
    }

    public void setInfo(Task info) {
        this.mInfo = info;
    }

    public int getEvaluateGrade() {
        return mEvaluateGrade;
    }

    public void setEvaluateGrade(int evaluateGrade) {
        this.mEvaluateGrade = evaluateGrade;
    }

    public String getEvaluateTime() {
        return mEvaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.mEvaluateTime = evaluateTime;
    }

    public int getEvaluateType() {
        return mEvaluateType;
    }

    public void setEvaluateType(int evaluateType) {
        this.mEvaluateType = evaluateType;
    }
}
