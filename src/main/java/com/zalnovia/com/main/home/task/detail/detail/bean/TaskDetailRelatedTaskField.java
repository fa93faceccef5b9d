/*
 * Carries the tasks linked to a task-detail field, parcelled as a typed list after the base
 * field's data.
 */
package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.os.Parcel;

import com.zalnovia.com.common.bean.Task;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailRelatedTaskField extends TaskDetailBaseField {

    private List<Task> mTasks;

    public TaskDetailRelatedTaskField() {
        mTasks = new ArrayList<>();
    }

    public TaskDetailRelatedTaskField(Parcel in) {
        super(in);
        // The list is created before reading since readTypedList fills an existing list, and it
        // starts empty in both constructors.
        mTasks = new ArrayList<>();
        in.readTypedList(mTasks, Task.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(mTasks);
    }

    public List<Task> getTasks() {
        return mTasks;
    }

    public void setTasks(List<Task> tasks) {
        mTasks = tasks;
    }
}
