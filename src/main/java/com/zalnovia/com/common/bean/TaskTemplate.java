/*
 * Holds a task template (its id, title, on/off flag, link, the keys of its fee and address fields,
 * the names of its dispatch fields and its full field list), filled by fastjson through the
 * annotated setters and passed between Android components as a Parcelable. The field list and a
 * key-to-field LinkedHashMap describe the same fields. The map is not written to a Parcel; it is
 * rebuilt from the list whenever one is read. getField looks keys up only in the map, so a caller
 * who replaces the list through setAllFields must also set the map for getField to see the new
 * fields.
 */
package com.zalnovia.com.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailBaseField;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TaskTemplate implements Parcelable {

    private String mTemplateId;
    private String mTitle;
    private String mUpdateTime;

    private String mFeeFieldKey;
    private String mAddressFieldKey;

    private List<String> mDispatchFields;   // Fields participant in task dispatching
    private List<TaskDetailBaseField> mAllFields;
    private LinkedHashMap<String, TaskDetailBaseField> mFieldsMap;

    private boolean mEnabled;

    private String mLink;

    public TaskTemplate() {

    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. A change to either order must be
     * mirrored in the other, or every later field is read from the wrong position.
     */
    protected TaskTemplate(Parcel in) {
        mTemplateId = in.readString();
        mTitle = in.readString();
        mUpdateTime = in.readString();
        mFeeFieldKey = in.readString();
        mAddressFieldKey = in.readString();
        // The flag travels as an int: 1 reads back as true, any other value as false.
        mEnabled = in.readInt() == 1;
        mLink = in.readString();

        // The field is always null at this point in the constructor, so a fresh list is created
        // for readStringList to fill.
        if (mDispatchFields == null) {
            mDispatchFields = new ArrayList<>();
        }
        in.readStringList(mDispatchFields);

        if (mAllFields == null) {
            mAllFields = new ArrayList<>();
        }
        in.readTypedList(mAllFields, TaskDetailBaseField.CREATOR);

        // Rebuild the key -> field map from the restored field list
        if (mFieldsMap == null) {
            mFieldsMap = new LinkedHashMap<>();
        }
        // Map order follows list order. If two fields share a key, the later one replaces the
        // value, but the key keeps the position of its first entry.
        for (TaskDetailBaseField field : mAllFields) {
            mFieldsMap.put(field.getKey(), field);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mFieldsMap is left out of the Parcel because the Parcel constructor derives it from
        // mAllFields.
        dest.writeString(mTemplateId);
        dest.writeString(mTitle);
        dest.writeString(mUpdateTime);
        dest.writeString(mFeeFieldKey);
        dest.writeString(mAddressFieldKey);
        dest.writeInt(mEnabled ? 1 : 0);
        dest.writeString(mLink);
        dest.writeStringList(mDispatchFields);
        dest.writeTypedList(mAllFields);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TaskTemplate> CREATOR = new Creator<TaskTemplate>() {
        @Override
        public TaskTemplate createFromParcel(Parcel in) {
            return new TaskTemplate(in);
        }

        @Override
        public TaskTemplate[] newArray(int size) {
            return new TaskTemplate[size];
        }
    };

    public String getTemplateId() {
        return mTemplateId;
    }

    @JSONField(name = "template_id")
    public void setTemplateId(String templateId) {
        this.mTemplateId = templateId;
    }

    public String getTitle() {
        return mTitle;
    }

    @JSONField(name = "name")
    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getUpdateTime() {
        return mUpdateTime;
    }

    public void setUpdateTime(String mUpdateTime) {
        this.mUpdateTime = mUpdateTime;
    }

    public List<String> getDispatchFields() {
        return mDispatchFields;
    }

    public void setDispatchFields(List<String> mDispatchFields) {
        this.mDispatchFields = mDispatchFields;
    }

    public List<TaskDetailBaseField> getAllFields() {
        return mAllFields;
    }

    public void setAllFields(List<TaskDetailBaseField> allFields) {
        this.mAllFields = allFields;
    }

    public LinkedHashMap<String, TaskDetailBaseField> getFieldsMap() {
        return mFieldsMap;
    }

    public void setFieldsMap(LinkedHashMap<String, TaskDetailBaseField> mFieldsMap) {
        this.mFieldsMap = mFieldsMap;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean mEnabled) {
        this.mEnabled = mEnabled;
    }

    public String getFeeFieldKey() {
        return mFeeFieldKey;
    }

    public void setFeeFieldKey(String mFeeFieldKey) {
        this.mFeeFieldKey = mFeeFieldKey;
    }

    public String getAddressFieldKey() {
        return mAddressFieldKey;
    }

    public void setAddressFieldKey(String mAddressFieldKey) {
        this.mAddressFieldKey = mAddressFieldKey;
    }

    public String getLink() {
        return mLink;
    }

    public void setLink(String link) {
        this.mLink = link;
    }

    public TaskDetailBaseField getField(String key) {
        // A null or empty key returns null without touching the map. Otherwise the result is the
        // map's entry, which is null for an unknown key.
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        return mFieldsMap.get(key);
    }
}
