/*
 * Keeps the available string options and the chosen ones for a text-based task-detail field; both
 * lists are parcelled after the parent's data and read back in the same order.
 */
package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailOptionsField extends TaskDetailTextField {

    private List<String> mOptions;
    private List<String> mSelectedOptions;

    public TaskDetailOptionsField() {
    }

    public TaskDetailOptionsField(Parcel in) {
        super(in);
        // Lists are created before reading because readStringList fills an existing list.
        if (mOptions == null) {
            mOptions = new ArrayList<>();
        }
        in.readStringList(mOptions);
        if (mSelectedOptions == null) {
            mSelectedOptions = new ArrayList<>();
        }
        in.readStringList(mSelectedOptions);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(mOptions);
        dest.writeStringList(mSelectedOptions);
    }

    public List<String> getOptions() {
        return mOptions;
    }

    public void setOptions(List<String> options) {
        mOptions = options;
    }

    public List<String> getSelectedOptions() {
        return mSelectedOptions;
    }

    /**
     * The list is stored as given; unlike the multi-level field, the text content is not updated
     * here.
     */
    public void setSelectedOptions(List<String> selectedOptions) {
        mSelectedOptions = selectedOptions;
    }
}
