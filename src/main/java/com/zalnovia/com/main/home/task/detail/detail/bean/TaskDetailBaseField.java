/*
 * Base model for a task form field, with two factories that choose the concrete subclass from the
 * numeric field type. getFieldWithJSONObject builds fields from server JSON, and getConcreteField
 * rebuilds them from a Parcel. Both factories map the same types to the same subclasses and fall
 * back to TaskDetailTextField for everything else, and reset casts this on that same mapping. The
 * three must stay in step, or a field would come back as a different class after parcelling, or
 * reset would cast it to a class it is not.
 */
package com.zalnovia.com.main.home.task.detail.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.util.ArrayList;
import java.util.List;

public abstract class TaskDetailBaseField implements Parcelable {

    /**
     * 默认字段
     */
    //负责人
    public static final int TASK_FIELD_TYPE_HANDLER = -1;
    //验证码
    public static final int TASK_FIELD_TYPE_CONFIRM_CODE = -2;

    /**
     * 任务字段类型
     */
    public static final int TASK_FIELD_TYPE_TASK_TIME = 1;
    /**
     * Types 1 to 30 arrive in the "type" key of server JSON. The negative types above are only
     * built locally, as handlerField does for -1.
     */
    public static final int TASK_FIELD_TYPE_SINGLE_LINE_TEXT = 2;
    public static final int TASK_FIELD_TYPE_MULTILINE_TEXT = 3;
    public static final int TASK_FIELD_TYPE_RADIO = 4;
    public static final int TASK_FIELD_TYPE_CHECK_BOX = 5;
    public static final int TASK_FIELD_TYPE_DROP_OPTIONS = 6;
    public static final int TASK_FIELD_TYPE_DATE = 7;
    public static final int TASK_FIELD_TYPE_NUMBER = 8;
    public static final int TASK_FIELD_TYPE_PHOTO = 9;
    public static final int TASK_FIELD_TYPE_FILE = 10;
    public static final int TASK_FIELD_TYPE_SEPARATOR_LINE = 11;
    public static final int TASK_FIELD_TYPE_PHONE = 12;
    public static final int TASK_FIELD_TYPE_SCANNER = 13;
    public static final int TASK_FIELD_TYPE_SIGN = 14;
    public static final int TASK_FIELD_TYPE_LOCATION = 15;
    public static final int TASK_FIELD_TYPE_PERCENTAGE = 16;
    public static final int TASK_FIELD_TYPE_CLIENT = 17;
    public static final int TASK_FIELD_TYPE_CONTACTER = 18;
    public static final int TASK_FIELD_TYPE_CONTACTER_PHONE = 19;
    public static final int TASK_FIELD_TYPE_CONTACTER_ADDRESS = 20;
    public static final int TASK_FIELD_TYPE_GOODS = 21;
    public static final int TASK_FIELD_TYPE_REMARK = 22;
    public static final int TASK_FIELD_TYPE_DEVICE = 23;
    public static final int TASK_FIELD_TYPE_FEE = 24;
    public static final int TASK_FIELD_TYPE_EXPLAIN = 25;
    public static final int TASK_FIELD_TYPE_MULTI_LEVEL = 26;
    public static final int TASK_FIELD_TYPE_RELATED_TASK = 27;
    public static final int TASK_FIELD_TYPE_TASK_SOURCE = 28;
    public static final int TASK_FIELD_TYPE_SALESMAN = 29;
    public static final int TASK_FIELD_TYPE_TITLE = 30;

    /**
     * createFromParcel does not call a constructor directly. getConcreteField first consumes one
     * type int to choose the subclass, and that subclass then reads the rest, as
     * TaskDetailAddressField does through super(in).
     */
    public static final Creator<TaskDetailBaseField> CREATOR = new Creator<TaskDetailBaseField>() {
        @Override
        public TaskDetailBaseField createFromParcel(Parcel in) {
            return getConcreteField(in);
        }

        @Override
        public TaskDetailBaseField[] newArray(int size) {
            return new TaskDetailBaseField[size];
        }
    };

    @interface FieldType {}

    private String mKey;
    private int mType;
    private String mTitle;
    private String mPlaceholder;
    private boolean mRequired;
    /**
     * Holds the raw "options" object given to getFieldWithJSONObject. It crosses a Parcel as JSON
     * text, so the rebuilt field holds a newly parsed object.
     */
    private JSONObject mConfig;
    private boolean mHasValue;
    private int mSort;
    private boolean mIsPrint;

    public TaskDetailBaseField() {
    }

    /**
     * Expects getConcreteField to have already consumed the first copy of the type. If called on a
     * parcel still positioned at that copy, every later read would be shifted by one int.
     */
    protected TaskDetailBaseField(Parcel in) {
        mType = in.readInt();
        mKey = in.readString();
        mTitle = in.readString();
        mPlaceholder = in.readString();
        mRequired = in.readByte() != 0;
        mHasValue = in.readByte() != 0;
        // A null config is written as a null string, and fastjson's parseObject returns null for
        // null text, so a null config survives the round trip.
        mConfig = JSONObject.parseObject(in.readString());
        mSort = in.readInt();
        mIsPrint = in.readByte() != 0;
    }

    /**
     * Reads the type and dispatches on it. For example, a parcelled type-7 field reads 7 here and
     * becomes a TaskDetailDateField, and the base constructor then reads the second 7 into mType.
     * Types with no branch, such as 2, 12, -1 or -2, come back as TaskDetailTextField.
     */
    public static TaskDetailBaseField getConcreteField(Parcel in) {
        int type = in.readInt();
        TaskDetailBaseField field;
        // These branches must list the same types as getFieldWithJSONObject and reset, or a field
        // built from JSON is rebuilt from a Parcel as another class.
        if (type == TASK_FIELD_TYPE_TASK_TIME || type == TASK_FIELD_TYPE_DATE) {
            field = new TaskDetailDateField(in);
        } else if (type == TASK_FIELD_TYPE_PHOTO) {
            field = new TaskDetailPhotoField(in);
        } else if (type == TASK_FIELD_TYPE_FILE) {
            field = new TaskDetailFileField(in);
        } else if (type == TASK_FIELD_TYPE_DROP_OPTIONS || type == TASK_FIELD_TYPE_CHECK_BOX ||
            type == TASK_FIELD_TYPE_RADIO || type == TASK_FIELD_TYPE_TASK_SOURCE) {
            field = new TaskDetailOptionsField(in);
        } else if (type == TASK_FIELD_TYPE_SIGN) {
            field = new TaskDetailSignField(in);
        } else if (type == TASK_FIELD_TYPE_SEPARATOR_LINE) {
            field = new TaskDetailSeparatorField(in);
        } else if (type == TASK_FIELD_TYPE_LOCATION) {
            field = new TaskDetailLocationField(in);
        } else if (type == TASK_FIELD_TYPE_GOODS) {
            field = new TaskDetailGoodsField(in);
        } else if (type == TASK_FIELD_TYPE_DEVICE) {
            field = new TaskDetailDeviceField(in);
        } else if (type == TASK_FIELD_TYPE_FEE) {
            field = new TaskDetailFeeField(in);
        } else if (type == TASK_FIELD_TYPE_MULTI_LEVEL) {
            field = new TaskDetailMultiLevelField(in);
        } else if (type == TASK_FIELD_TYPE_TITLE) {
            field = new TaskDetailTitleField(in);
        } else if (type == TASK_FIELD_TYPE_CONTACTER_ADDRESS) {
            field = new TaskDetailAddressField(in);
        } else if (type == TASK_FIELD_TYPE_RELATED_TASK) {
            field = new TaskDetailRelatedTaskField(in);
        } else {
            field = new TaskDetailTextField(in);
        }
        return field;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 类型写两次：第一次由 getConcreteField 读取以选择子类，第二次由构造方法读取
        dest.writeInt(mType);
        dest.writeInt(mType);
        // From here the order must mirror the Parcel constructor exactly. Booleans are stored as
        // one byte each, 1 or 0.
        dest.writeString(mKey);
        dest.writeString(mTitle);
        dest.writeString(mPlaceholder);
        dest.writeByte((byte) (mRequired ? 1 : 0));
        dest.writeByte((byte) (mHasValue ? 1 : 0));
        // Config is flattened to JSON text and parsed again on read.
        dest.writeString(mConfig != null ? mConfig.toJSONString() : null);
        dest.writeInt(mSort);
        dest.writeByte((byte) (mIsPrint ? 1 : 0));
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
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

    public boolean isPrint() {
        return mIsPrint;
    }

    public void setPrint(boolean print) {
        mIsPrint = print;
    }

    /**
     * Builds a field from one server descriptor with the keys "type", "key", "name" and "options".
     * A helper chosen by type creates the subclass and reads its type-specific settings, and then
     * the common properties are set on whatever the helper returned. A missing "type" reads as 0,
     * which matches no branch and yields a text field.
     */
    public static TaskDetailBaseField getFieldWithJSONObject(JSONObject jsonObject) {
        int type = jsonObject.getIntValue("type");
        String key = jsonObject.getString("key");
        String title = jsonObject.getString("name");
        final TaskDetailBaseField field;
        JSONObject options;
        // Most helpers call getJSONObject("options") without a null check, so for those types the
        // descriptor must carry "options". Only the common step below tolerates it being absent.
        if (type == TaskDetailBaseField.TASK_FIELD_TYPE_PHOTO) {
            field = getPhotoField(jsonObject);
        } else if (type == TaskDetailBaseField.TASK_FIELD_TYPE_FILE) {
            field = getFileField(jsonObject);
        } else if (type == TaskDetailBaseField.TASK_FIELD_TYPE_LOCATION) {
            field = getLocationField(jsonObject);
        } else if (type == TaskDetailBaseField.TASK_FIELD_TYPE_DROP_OPTIONS
            || type == TaskDetailBaseField.TASK_FIELD_TYPE_CHECK_BOX
            || type == TaskDetailBaseField.TASK_FIELD_TYPE_RADIO
            || type == TaskDetailBaseField.TASK_FIELD_TYPE_TASK_SOURCE) {
            field = getOptionsField(jsonObject);
        } else if (type == TaskDetailBaseField.TASK_FIELD_TYPE_TASK_TIME
            || type == TaskDetailBaseField.TASK_FIELD_TYPE_DATE) {
            field = getDateField(jsonObject);
        } else if (type == TaskDetailBaseField.TASK_FIELD_TYPE_SIGN) {
            field = getSignField(jsonObject);
        } else if (type == TaskDetailBaseField.TASK_FIELD_TYPE_GOODS) {
            field = getGoodsField(jsonObject);
        } else if (type == TaskDetailBaseField.TASK_FIELD_TYPE_DEVICE) {
            field = getDeviceField(jsonObject);
        } else if (type == TaskDetailBaseField.TASK_FIELD_TYPE_SEPARATOR_LINE) {
            field = getSeparatorField(jsonObject);
        } else if (type == TaskDetailBaseField.TASK_FIELD_TYPE_FEE) {
            field = getFeeField(jsonObject);
        } else if (type == TaskDetailBaseField.TASK_FIELD_TYPE_MULTI_LEVEL) {
            field = getMultiLevelField(jsonObject);
        } else if (type == TaskDetailBaseField.TASK_FIELD_TYPE_TITLE) {
            field = getTitleField(jsonObject);
        } else if (type == TaskDetailBaseField.TASK_FIELD_TYPE_CONTACTER_ADDRESS) {
            field = getAddressField(jsonObject);
        } else if (type == TaskDetailBaseField.TASK_FIELD_TYPE_RELATED_TASK) {
            field = getRelatedTaskField(jsonObject);
        } else {
            field = getTextField(jsonObject);
        }
        // Common properties are applied after the helper runs. Without "options", config stays
        // null, required stays false and placeholder stays null.
        options = jsonObject.getJSONObject("options");
        field.setType(type);
        field.setTitle(title);
        field.setKey(key);
        field.setConfig(options);
        if (options != null) {
            field.setRequired(options.getBooleanValue("required"));
            field.setPlaceholder(options.getString("placeholder"));
        }
        return field;
    }

    private static TaskDetailPhotoField getPhotoField(JSONObject jsonObject) {
        int selectType;
        final TaskDetailPhotoField taskDetailPhotoField;

        // The upload type defaults to 1 only when "uploadType" is absent. A value that is present
        // is used as given.
        selectType = jsonObject.getJSONObject("options").containsKey("uploadType") ?
            jsonObject.getJSONObject("options").getIntValue("uploadType") : 1;

        taskDetailPhotoField = new TaskDetailPhotoField();
        taskDetailPhotoField.setSelectType(selectType);

        return taskDetailPhotoField;
    }

    private static TaskDetailFileField getFileField(JSONObject jsonObject) {
        return new TaskDetailFileField();
    }

    /**
     * Keeps only each option's "text", in array order, and drops any other keys on the option
     * objects. An empty array gives an empty list, and a missing array makes size() throw
     * NullPointerException.
     */
    private static TaskDetailOptionsField getOptionsField(JSONObject jsonObject) {
        JSONArray optionsArray = jsonObject.getJSONObject("options").getJSONArray("options");
        List<String> optionsList = new ArrayList<>();
        for (int i = 0; i < optionsArray.size(); i++) {
            optionsList.add(optionsArray.getJSONObject(i).getString("text"));
        }
        final TaskDetailOptionsField taskDetailOptionsField = new TaskDetailOptionsField();
        taskDetailOptionsField.setOptions(optionsList);
        return taskDetailOptionsField;
    }

    private static TaskDetailDateField getDateField(JSONObject jsonObject) {
        // The format is copied as given and is null if "format" is missing.
        String format = jsonObject.getJSONObject("options").getString("format");
        final TaskDetailDateField taskDetailDateField = new TaskDetailDateField();
        taskDetailDateField.setDateFormat(format);
        return taskDetailDateField;
    }

    private static TaskDetailSignField getSignField(JSONObject jsonObject) {
        return new TaskDetailSignField();
    }

    private static TaskDetailGoodsField getGoodsField(JSONObject jsonObject) {
        final TaskDetailGoodsField taskDetailGoodsField;

        // Prices are shown only when "showPdtPrice" is true and the logged-in user is an admin or
        // their role has right "108". For example, true from a non-admin without that right gives
        // false.
        boolean isShowGoodsMoney = jsonObject.getJSONObject("options").getBooleanValue("showPdtPrice");
        boolean canModifyPrice = jsonObject.getJSONObject("options").getBooleanValue("canSetPrice");
        // This needs a logged-in user, because getUser() is read before any check and the flag
        // test dereferences it.
        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();

        taskDetailGoodsField = new TaskDetailGoodsField();
        taskDetailGoodsField.setShowGoodsMoney(isShowGoodsMoney && (user.isAdmin() || user.getRole()
            .hasRight("108")));
        // canSetPrice is copied as given, with no check on the user.
        taskDetailGoodsField.setCanModifyPrice(canModifyPrice);

        return taskDetailGoodsField;
    }

    private static TaskDetailDeviceField getDeviceField(JSONObject jsonObject) {
        return new TaskDetailDeviceField();
    }

    private static TaskDetailLocationField getLocationField(JSONObject jsonObject) {
        return new TaskDetailLocationField();
    }

    private static TaskDetailSeparatorField getSeparatorField(JSONObject jsonObject) {
        return new TaskDetailSeparatorField();
    }

    private static TaskDetailTextField getTextField(JSONObject jsonObject) {
        int type = jsonObject.getIntValue("type");
        final TaskDetailTextField field = new TaskDetailTextField();
        // Only type 25 starts with content, taken from options.defaultValue. Every other type that
        // falls through here starts empty.
        if (type == TASK_FIELD_TYPE_EXPLAIN) {
            field.setContent(jsonObject.getJSONObject("options").getString("defaultValue"));
        }
        return field;
    }

    private static TaskDetailFeeField getFeeField(JSONObject jsonObject) {
        final TaskDetailFeeField field = new TaskDetailFeeField();
        JSONArray items = jsonObject.getJSONObject("options").getJSONArray("options");
        List<ChargeItem> chargeItemList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // The cast assumes every entry in options.options is a JSON object. Each entry becomes
            // a ChargeItem with only an id, a name and a fee type.
            JSONObject item = (JSONObject) items.get(i);
            String feeId = item.getString("fee_id");
            String name = item.getString("name");
            int type = item.getIntValue("fee_type");

            final ChargeItem chargeItem = new ChargeItem();
            chargeItem.setFeeId(feeId);
            chargeItem.setName(name);
            chargeItem.setType(type);
            chargeItemList.add(chargeItem);
        }
        // The same built list is passed to both setters before calculateTotalMoney runs, so the
        // calculation sees both lists already set.
        field.setChargeItems(chargeItemList);
        field.setDisplayItems(chargeItemList);
        field.calculateTotalMoney();
        return field;
    }

    private static TaskDetailMultiLevelField getMultiLevelField(JSONObject jsonObject) {
        TaskDetailMultiLevelField field = new TaskDetailMultiLevelField();
        field.parseOptions(jsonObject.getJSONObject("options").getJSONArray("options"));
        return field;
    }

    private static TaskDetailTitleField getTitleField(JSONObject jsonObject) {
        TaskDetailTitleField field = new TaskDetailTitleField();
        field.configureFromOptions(jsonObject.getJSONObject("options"));
        return field;
    }

    private static TaskDetailAddressField getAddressField(JSONObject jsonObject) {
        TaskDetailAddressField field = new TaskDetailAddressField();
        JSONObject defaultValue = jsonObject.getJSONObject("options").getJSONObject("defaultValue");
        // The instanceof test also rejects a null defaultValue. When defaultValue or its "areas"
        // is absent, mAreas stays null because this class gives it no initial list.
        if (defaultValue instanceof JSONObject) {
            JSONArray areas = defaultValue.getJSONArray("areas");
            if (areas != null) {
                field.setAreas(areas.toJavaList(String.class));
            }
        }
        return field;
    }

    private static TaskDetailRelatedTaskField getRelatedTaskField(JSONObject jsonObject) {
        return new TaskDetailRelatedTaskField();
    }

    /**
     * Type -1 matches no factory branch, so the handler is a plain text field. Its config is an
     * empty object rather than null, and required stays false.
     */
    public static TaskDetailTextField handlerField() {
        TaskDetailTextField handlerField = new TaskDetailTextField();
        handlerField.setType(TaskDetailBaseField.TASK_FIELD_TYPE_HANDLER);
        handlerField.setTitle("任务负责人");
        handlerField.setKey("Task_Handler");
        handlerField.setConfig(new JSONObject());
        return handlerField;
    }

    /**
     * 重置字段值
     */
    public void reset() {
        // Dispatches on mType, not on the runtime class, and casts this to the subclass the
        // factories build for that type. Only the title branch checks instanceof before casting.
        if (mType == TaskDetailBaseField.TASK_FIELD_TYPE_PHOTO) {
            TaskDetailPhotoField field = (TaskDetailPhotoField) this;
            // List values are reset to fresh empty lists rather than null.
            field.setPhotos(new ArrayList<>());
        } else if (mType == TaskDetailBaseField.TASK_FIELD_TYPE_FILE) {
            TaskDetailFileField field = (TaskDetailFileField) this;
            field.setFiles(new ArrayList<>());
        } else if (mType == TaskDetailBaseField.TASK_FIELD_TYPE_LOCATION) {
            TaskDetailLocationField field = (TaskDetailLocationField) this;
            // Location clears both the stored location and its text content.
            field.setLocation(null);
            field.setContent(null);
        } else if (mType == TaskDetailBaseField.TASK_FIELD_TYPE_DROP_OPTIONS
            || mType == TaskDetailBaseField.TASK_FIELD_TYPE_CHECK_BOX
            || mType == TaskDetailBaseField.TASK_FIELD_TYPE_RADIO
            || mType == TaskDetailBaseField.TASK_FIELD_TYPE_TASK_SOURCE) {
            TaskDetailOptionsField field = (TaskDetailOptionsField) this;
            field.setSelectedOptions(null);
            field.setContent(null);
        } else if (mType == TaskDetailBaseField.TASK_FIELD_TYPE_TASK_TIME
            || mType == TaskDetailBaseField.TASK_FIELD_TYPE_DATE) {
            TaskDetailDateField field = (TaskDetailDateField) this;
            field.setContent(null);
        } else if (mType == TaskDetailBaseField.TASK_FIELD_TYPE_SIGN) {
            TaskDetailSignField field = (TaskDetailSignField) this;
            field.setContent(null);
        } else if (mType == TaskDetailBaseField.TASK_FIELD_TYPE_GOODS) {
            TaskDetailGoodsField field = (TaskDetailGoodsField) this;
            field.setGoodsList(new ArrayList<>());
        } else if (mType == TaskDetailBaseField.TASK_FIELD_TYPE_DEVICE) {
            TaskDetailDeviceField field = (TaskDetailDeviceField) this;
            field.setDevices(new ArrayList<>());
        } else if (mType == TaskDetailBaseField.TASK_FIELD_TYPE_SEPARATOR_LINE) {
            // 分隔线没有值
        } else if (mType == TaskDetailBaseField.TASK_FIELD_TYPE_FEE) {
            TaskDetailFeeField field = (TaskDetailFeeField) this;
            // Both fee lists are replaced with separate new empty lists.
            field.setChargeItems(new ArrayList<>());
            field.setDisplayItems(new ArrayList<>());
        } else if (mType == TaskDetailBaseField.TASK_FIELD_TYPE_TITLE && this instanceof TaskDetailTitleField) {
            TaskDetailTitleField field = (TaskDetailTitleField) this;
            // A multi-level title keeps its value in the selected options, and any other title
            // keeps it in content, so only the matching one is cleared.
            if (field.isMultiLevelType()) {
                field.setSelectedOptions(null);
            } else {
                field.setContent(null);
            }
        } else {
            // The fallback covers text types, the negative built-in types and address fields. For
            // an address only the content is cleared, and mAreas is left as it was.
            TaskDetailTextField field = (TaskDetailTextField) this;
            field.setContent(null);
        }
    }
}
