/*
 * A text field that adds a list of area strings, parcelled after everything the text-field parent
 * writes. The Parcel constructor gives mAreas an empty list before readStringList, which fills an
 * existing list.
 */
package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailAddressField extends TaskDetailTextField {

    private List<String> mAreas;

    public TaskDetailAddressField() {
    }

    public TaskDetailAddressField(Parcel in) {
        super(in);
        if (mAreas == null) {
            mAreas = new ArrayList<>();
        }
        in.readStringList(mAreas);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last to match the Parcel constructor, which reads areas only after super(in) has
        // consumed the parent's data.
        dest.writeStringList(mAreas);
    }

    public List<String> getAreas() {
        return mAreas;
    }

    public void setAreas(List<String> areas) {
        mAreas = areas;
    }
}
