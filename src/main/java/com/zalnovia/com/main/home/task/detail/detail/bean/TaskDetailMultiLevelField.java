/*
 * Represents a task-detail field whose value is picked from a tree of options. parseOptions turns
 * a JSON array into nested MultiLevelOption objects through recursionOptions, and
 * setSelectedOptions stores the chosen path and also writes it into the inherited text content.
 * The options and the selected strings are parcelled after the parent text field's data.
 */
package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.os.Parcel;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.fragment.multilevel.bean.MultiLevelOption;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailMultiLevelField extends TaskDetailTextField {

    private List<MultiLevelOption> mOptions;
    private List<String> mSelectedOptions;

    public TaskDetailMultiLevelField() {
    }

    public TaskDetailMultiLevelField(Parcel in) {
        super(in);
        if (mOptions == null) {
            mOptions = new ArrayList<>();
        }
        in.readTypedList(mOptions, MultiLevelOption.CREATOR);
        if (mSelectedOptions == null) {
            mSelectedOptions = new ArrayList<>();
        }
        in.readStringList(mSelectedOptions);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(mOptions);
        dest.writeStringList(mSelectedOptions);
    }

    public List<MultiLevelOption> getOptions() {
        return mOptions;
    }

    public void setOptions(List<MultiLevelOption> options) {
        mOptions = options;
    }

    public List<String> getSelectedOptions() {
        return mSelectedOptions;
    }

    /**
     * Joins the selected items with a hyphen and passes the result to setContent: [A, B, C]
     * becomes "A-B-C", a single item gets no hyphen, and an empty list sets an empty string. The
     * argument must not be null.
     */
    public void setSelectedOptions(List<String> selectedOptions) {
        mSelectedOptions = selectedOptions;
        String content = "";
        for (int i = 0; i < mSelectedOptions.size(); i++) {
            content = content + mSelectedOptions.get(i);
            if (i < mSelectedOptions.size() - 1) {
                content = content + "-";
            }
        }
        setContent(content);
    }

    //将后台转回的多级选项json转换为对象
    public void parseOptions(JSONArray optionsJsonArray) {
        List<MultiLevelOption> options = new ArrayList<>();
        // A null array yields an empty options list rather than keeping the previous options.
        if (optionsJsonArray != null) {
            options.addAll(recursionOptions(optionsJsonArray));
        }
        setOptions(options);
    }

    /**
     * Each JSON object's "text" becomes the option title, and a "child" array, when present, is
     * converted recursively and attached as its sub-items, so the nesting depth follows the JSON.
     */
    private List<MultiLevelOption> recursionOptions(JSONArray optionsJsonArray) {
        List<MultiLevelOption> options = new ArrayList<>();

        for (int i = 0; i < optionsJsonArray.size(); i++) {
            JSONObject optionJson = optionsJsonArray.getJSONObject(i);
            JSONArray childArray = optionJson.getJSONArray("child");
            String text = optionJson.getString("text");

            MultiLevelOption multiLevelOption = new MultiLevelOption();
            multiLevelOption.setTitle(text);
            if (childArray != null) {
                List<MultiLevelOption> childList = recursionOptions(childArray);
                multiLevelOption.setItems(childList);
            }
            options.add(multiLevelOption);
        }

        return options;
    }
}
