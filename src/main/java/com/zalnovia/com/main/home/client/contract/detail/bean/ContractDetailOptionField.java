/*
 * A text-type field that also carries its list of choices and the chosen ones; the base class
 * builds it for radio, check box and contract type definitions. Its Parcel form is the parent's
 * data followed by the choice list and then the selected list.
 */
package com.zalnovia.com.main.home.client.contract.detail.bean;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class ContractDetailOptionField extends ContractDetailTextField {

    private List<String> mOptions;
    /**
     * getOptionsField does not set this, so for fields built from JSON it stays null until
     * setSelectedOptions is called.
     */
    private List<String> mSelectedOptions;

    public ContractDetailOptionField() {

    }

    /**
     * super(in) must run first so the inherited data is read before the two string lists; both
     * lists are still null here and are created so readStringList has a list to fill.
     */
    public ContractDetailOptionField(Parcel in) {
        super(in);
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

    public void setSelectedOptions(List<String> selectedOptions) {
        mSelectedOptions = selectedOptions;
    }
}
