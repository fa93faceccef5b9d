/*
 * Base model for one field of an evaluation form, plus the type constants and a JSON factory.
 * getItemWithJSON reads "type", asks the matching private builder for the right subclass (photo,
 * star, options or text), and then sets the fields common to all of them: type, id, title and
 * required. The same type values act as RecyclerView view types in the adapter, which picks each
 * row's view and casts each item's class from them.
 */
package com.zalnovia.com.main.home.evaluate.edit.bean;

import androidx.annotation.IntDef;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

public class EvaluateTaskItem {

    /**
     * These values are also the adapter's view types, so they must stay apart from its header and
     * footer values, -2 and -1.
     */
    public static final int EVALUATE_TASK_ITEM_TYPE_OVERALL = 1;
    public static final int EVALUATE_TASK_ITEM_TYPE_STAR = 2;
    public static final int EVALUATE_TASK_ITEM_TYPE_DROP_OPTIONS = 3;
    public static final int EVALUATE_TASK_ITEM_TYPE_RADIO = 4;
    public static final int EVALUATE_TASK_ITEM_TYPE_CHECK_BOX = 5;
    public static final int EVALUATE_TASK_ITEM_TYPE_SINGLE_LINE_TEXT = 6;
    public static final int EVALUATE_TASK_ITEM_TYPE_MULTILINE_TEXT = 7;
    public static final int EVALUATE_TASK_ITEM_TYPE_PHOTO = 8;

    private String mItemId;
    private int mType;
    private String mTitle;
    private String mPlaceholder;
    private boolean mRequired;
    private JSONObject mConfig;
    /**
     * Neither this field nor placeholder, config or sort is set by getItemWithJSON.
     */
    private boolean mHasValue;
    private int mSort;

    public String getItemId() {
        return mItemId;
    }

    public void setItemId(String itemId) {
        mItemId = itemId;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getPlaceholder() {
        return mPlaceholder;
    }

    public void setPlaceholder(String placeholder) {
        mPlaceholder = placeholder;
    }

    public boolean isRequired() {
        return mRequired;
    }

    public void setRequired(boolean required) {
        mRequired = required;
    }

    public JSONObject getConfig() {
        return mConfig;
    }

    public void setConfig(JSONObject config) {
        mConfig = config;
    }

    public boolean isHasValue() {
        return mHasValue;
    }

    public void setHasValue(boolean hasValue) {
        mHasValue = hasValue;
    }

    public int getSort() {
        return mSort;
    }

    public void setSort(int sort) {
        mSort = sort;
    }

    /**
     * fastjson's getIntValue returns 0 for a missing "type", and 0 matches no constant, so the
     * factory builds a plain text item. A missing "required" likewise reads as false.
     */
    public static EvaluateTaskItem getItemWithJSON(JSONObject json) {
        int type = json.getIntValue("type");
        EvaluateTaskItem item;
        if (type == EVALUATE_TASK_ITEM_TYPE_PHOTO) {
            item = getPhotoItemWithJSON(json);
        } else if (type == EVALUATE_TASK_ITEM_TYPE_OVERALL || type == EVALUATE_TASK_ITEM_TYPE_STAR) {
            item = getStarItemWithJSON(json);
        } else if (type == EVALUATE_TASK_ITEM_TYPE_RADIO || type == EVALUATE_TASK_ITEM_TYPE_DROP_OPTIONS || type == EVALUATE_TASK_ITEM_TYPE_CHECK_BOX) {
            item = getOptionsItemWithJSON(json);
        } else {
            item = getTextItemWithJSON(json);
        }

        // The common fields are set after the builder runs, so every subclass receives them the
        // same way.
        item.setType(type);
        item.setItemId(json.getString("evaluate_id"));
        item.setTitle(json.getString("name"));
        item.setRequired(json.getBooleanValue("required"));
        return item;
    }

    /**
     * Reads nothing from the JSON. The result starts with only the common fields.
     */
    private static EvaluateTaskPhotoItem getPhotoItemWithJSON(JSONObject json) {
        return new EvaluateTaskPhotoItem();
    }

    /**
     * The score starts at 0, so the adapter shows no label and the negative tags. A tag list
     * missing from the JSON leaves that set null.
     */
    private static EvaluateTaskStarItem getStarItemWithJSON(JSONObject json) {
        JSONArray positiveJSON = json.getJSONArray("positive");
        JSONArray negativeJSON = json.getJSONArray("negative");

        EvaluateTaskStarItem item = new EvaluateTaskStarItem();
        item.setScore(0);
        if (positiveJSON != null) {
            List<String> positiveTags = positiveJSON.toJavaList(String.class);
            item.setPositiveTags(positiveTags);
        }

        if (negativeJSON != null) {
            List<String> negativeTags = negativeJSON.toJavaList(String.class);
            item.setNegativeTags(negativeTags);
        }

        return item;
    }

    /**
     * Reads "value" as the selection. For example, a checkbox value of ["A","B"] parses to two
     * selections, while a radio or drop-down value of "A" becomes the single-element list [A]. A
     * null value gives a null list.
     */
    private static EvaluateTaskOptionsItem getOptionsItemWithJSON(JSONObject json) {
        EvaluateTaskOptionsItem item = new EvaluateTaskOptionsItem();
        int type = json.getIntValue("type");
        item.setContent(json.getString("value"));

        if (type == EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_CHECK_BOX) {
            // 多选
            List<String> selectedOptions = JSONObject.parseArray(item.getContent(), String.class);
            item.setSelectedOptions(selectedOptions);
        } else {
            // 单选
            List<String> selectedOptions = item.getContent() == null ? null : Arrays.asList(item.getContent());
            item.setSelectedOptions(selectedOptions);
        }

        JSONArray optionsJSON = json.getJSONArray("options");
        if (optionsJSON != null) {
            List<String> options = optionsJSON.toJavaList(String.class);
            item.setOptions(options);
        }

        return item;
    }

    private static EvaluateTaskTextItem getTextItemWithJSON(JSONObject json) {
        return new EvaluateTaskTextItem();
    }

    /**
     * Has SOURCE retention, so it exists only for lint checks on annotated int values and has no
     * runtime effect.
     */
    @IntDef({
            EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_OVERALL,
            EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_STAR,
            EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_DROP_OPTIONS,
            EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_RADIO,
            EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_CHECK_BOX,
            EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_SINGLE_LINE_TEXT,
            EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_MULTILINE_TEXT,
            EvaluateTaskItem.EVALUATE_TASK_ITEM_TYPE_PHOTO,
    })@Retention(RetentionPolicy.SOURCE)
    @interface ItemType {}
}
