/*
 * Configures a title field that is either plain text or a multi-level choice. configureFromOptions
 * reads the type, level, options and default value from a JSON object, and getSubmitValue returns
 * either the selected path list or the text content depending on that type. The type and level are
 * parcelled after everything the multi-level parent writes.
 */
package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.os.Parcel;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailTitleField extends TaskDetailMultiLevelField {

    public static final int TITLE_TYPE_TEXT = 1;
    public static final int TITLE_TYPE_MULTI_LEVEL = 2;

    private int mTitleType = TITLE_TYPE_TEXT;// 标题类型 默认是文本类型
    private int mOptionsLevel; // 单选项层级


    public TaskDetailTitleField() {
    }

    public TaskDetailTitleField(Parcel in) {
        super(in);
        mTitleType = in.readInt();
        mOptionsLevel = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mTitleType);
        dest.writeInt(mOptionsLevel);
    }

    public int getTitleType() {
        return mTitleType;
    }

    public void setTitleType(int titleType) {
        mTitleType = titleType;
    }

    public int getOptionsLevel() {
        return mOptionsLevel;
    }

    public void setOptionsLevel(int optionsLevel) {
        mOptionsLevel = optionsLevel;
    }

    public boolean isMultiLevelType() {
        return mTitleType == TITLE_TYPE_MULTI_LEVEL;
    }

    /**
     * Keys are applied in order, and titleType must be read before the options check, because
     * options are parsed only when the type is TITLE_TYPE_MULTI_LEVEL (2). Missing keys leave
     * current values. An empty or missing defaultValue neither sets the content nor marks the
     * field as having a value, and a null object does nothing.
     */
    public void configureFromOptions(JSONObject optionsObject) {
        if (optionsObject != null) {
            if (optionsObject.containsKey("titleType")) {
                int mTitleType = optionsObject.getIntValue("titleType");
                setTitleType(mTitleType);
            }

            if (optionsObject.containsKey("optionsLevel")) {
                int mOptionsLevel = optionsObject.getIntValue("optionsLevel");
                setOptionsLevel(mOptionsLevel);
            }

            if (isMultiLevelType() && optionsObject.containsKey("options")) {
                JSONArray optionsArray = optionsObject.getJSONArray("options");
                parseOptions(optionsArray);
            }

            if (optionsObject.containsKey("defaultValue")) {
                String defaultValue = optionsObject.getString("defaultValue");
                if (!TextUtils.isEmpty(defaultValue)) {
                    setContent(defaultValue);
                    setHasValue(true);
                }
            }
        }
    }

    /**
     * For the multi-level type, returns a new list copied from the selected options, empty when
     * none are set; otherwise returns the content string.
     */
    public Object getSubmitValue() {
        if (isMultiLevelType()) {
            List<String> valueList = new ArrayList<>();
            if (getSelectedOptions() != null) {
                valueList.addAll(getSelectedOptions());
            }
            return valueList;
        } else {
            return getContent();
        }
    }
}
