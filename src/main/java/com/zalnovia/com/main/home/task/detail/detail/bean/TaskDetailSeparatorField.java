/*
 * Marks a divider in the task-detail field list and adds no data of its own.
 */
package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.os.Parcel;

public class TaskDetailSeparatorField extends TaskDetailBaseField {

    public TaskDetailSeparatorField() {
    }

    protected TaskDetailSeparatorField(Parcel in) {
        super(in);
    }
}
