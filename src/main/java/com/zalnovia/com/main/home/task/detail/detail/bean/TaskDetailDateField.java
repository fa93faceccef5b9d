/*
 * Describes a task-detail field holding a date or time value, adding a format string and a type
 * flag to the text field. The parcel constructor reads the parent's data and then the format and
 * type, in the same order writeToParcel writes them, so the two methods must change together.
 */
package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskDetailDateField extends TaskDetailTextField {

    public static final Parcelable.Creator<TaskDetailDateField> CREATOR = new Parcelable.Creator<TaskDetailDateField>() {
        @Override
        public TaskDetailDateField createFromParcel(Parcel source) {
            return new TaskDetailDateField(source);
        }

        @Override
        public TaskDetailDateField[] newArray(int size) {
            return new TaskDetailDateField[size];
        }
    };

    @interface DateType {
    }

    public static final int DATE_FIELD_TYPE_DATE = 0;
    public static final int DATE_FIELD_TYPE_TIME = 1;
    private String mDateFormat;
    /**
     * Defaults to DATE_FIELD_TYPE_DATE (0), and DATE_FIELD_TYPE_TIME is 1. The annotation itself
     * checks nothing, so any int can be stored.
     */
    @DateType
    private int mDateType = DATE_FIELD_TYPE_DATE;


    public TaskDetailDateField() {
    }

    public TaskDetailDateField(Parcel in) {
        super(in);
        mDateFormat = in.readString();
        mDateType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mDateFormat);
        dest.writeInt(mDateType);
    }

    public String getDateFormat() {
        return mDateFormat;
    }

    public void setDateFormat(String dateFormat) {
        mDateFormat = dateFormat;
    }

    public int getDateType() {
        return mDateType;
    }

    public void setDateType(@DateType int dateType) {
        mDateType = dateType;
    }
}
