/*
 * Holds a choice field's available options and its selected options. As a text item it also keeps
 * the raw "value" string that the factory parses into the selection.
 */
package com.zalnovia.com.main.home.evaluate.edit.bean;

import java.util.List;

public class EvaluateTaskOptionsItem extends EvaluateTaskTextItem {

    private List<String> mOptions;
    private List<String> mSelectedOptions;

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
