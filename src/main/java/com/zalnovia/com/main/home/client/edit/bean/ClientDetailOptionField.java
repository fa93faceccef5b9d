/*
 * Extends a text field with a list of choices and the chosen subset, and carries both through
 * Parcels after the base values.
 */
package com.zalnovia.com.main.home.client.edit.bean;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class ClientDetailOptionField extends ClientDetailTextField {

    private List<String> mOptions;
    private List<String> mSelectedOptions;

    public ClientDetailOptionField() {}

    /**
     * readStringList fills an existing list, so each list is created first. The reads follow
     * writeToParcel's order: options, then selected options.
     */
    public ClientDetailOptionField(Parcel in) {
        super(in);
        if (null == mOptions) {
            mOptions = new ArrayList<>();
        }
        in.readStringList(mOptions);
        if (null == mSelectedOptions) {
            mSelectedOptions = new ArrayList<>();
        }
        in.readStringList(mSelectedOptions);
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(mOptions);
        dest.writeStringList(mSelectedOptions);
    }

    public List<String> getOptions() {
        return mOptions;
    }

    public void setOptions(List<String> options) {
        this.mOptions = options;
    }

    public List<String> getSelectedOptions() {
        return mSelectedOptions;
    }

    public void setSelectedOptions(List<String> selectedOptions) {
        this.mSelectedOptions = selectedOptions;
    }
}
