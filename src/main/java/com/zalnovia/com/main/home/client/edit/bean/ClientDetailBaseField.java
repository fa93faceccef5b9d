/*
 * Describes one configurable field of the client edit form and converts it from JSON and to and
 * from Parcels. getFieldWithJSONObject turns one JSON field entry into either an option field
 * (radio, check box, source, industry, scale) or a plain text field. It also chooses the
 * placeholder and forces name and phone to be required. Negative type codes are built-in client
 * attributes and positive ones are custom field kinds; the form adapter uses the same codes to
 * pick views. Parcelling depends on a fixed order: writeToParcel emits the type first, CREATOR
 * reads it in getConcreteField to choose the subclass, and the subclass constructor then reads the
 * remaining values in write order.
 */
package com.zalnovia.com.main.home.client.edit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class ClientDetailBaseField implements Parcelable {

    /**
     * Restricts which codes may be passed to setType and returned by getType; lint checks it, and
     * nothing enforces it at runtime.
     */
    @IntDef({ClientDetailBaseField.CLIENT_FIELD_TYPE_NAME,
            ClientDetailBaseField.CLIENT_FIELD_TYPE_PHONE,
            ClientDetailBaseField.CLIENT_FIELD_TYPE_ADDRESS,
            ClientDetailBaseField.CLIENT_FIELD_TYPE_STATUS,
            ClientDetailBaseField.CLIENT_FIELD_TYPE_GROUP,
            ClientDetailBaseField.CLIENT_FIELD_TYPE_TAG,
            ClientDetailBaseField.CLIENT_FIELD_TYPE_PRINCIPAL,
            ClientDetailBaseField.CLIENT_FIELD_TYPE_HELPER,
            ClientDetailBaseField.CLIENT_FIELD_TYPE_REMARK,
            ClientDetailBaseField.CLIENT_FIELD_TYPE_CONTACT,
            ClientDetailBaseField.CLIENT_FIELD_TYPE_BIRTHDAY,
            ClientDetailBaseField.CLIENT_FIELD_TYPE_EMAIL,
            ClientDetailBaseField.CLIENT_FIELD_TYPE_WECHAT,
            ClientDetailBaseField.CLIENT_FIELD_TYPE_QQ,
            ClientDetailBaseField.CLIENT_FIELD_TYPE_SOURCE,
            ClientDetailBaseField.CLIENT_FIELD_TYPE_INDUSTRY,
            ClientDetailBaseField.CLIENT_FIELD_TYPE_WEBSITE
    })
    @interface FieldType {}

    /**
     * Built-in attribute codes are negative and custom kinds positive, so the two ranges never
     * overlap; the adapter's footer code -1001 lies outside both.
     */
    public static final int CLIENT_FIELD_TYPE_NAME = -1;
    public static final int CLIENT_FIELD_TYPE_PHONE = -2;
    public static final int CLIENT_FIELD_TYPE_ADDRESS = -3;
    public static final int CLIENT_FIELD_TYPE_STATUS = -4;
    public static final int CLIENT_FIELD_TYPE_GROUP = -5;
    public static final int CLIENT_FIELD_TYPE_TAG = -6;
    public static final int CLIENT_FIELD_TYPE_PRINCIPAL = -7;
    public static final int CLIENT_FIELD_TYPE_HELPER = -8;
    public static final int CLIENT_FIELD_TYPE_SOURCE = -9;
    public static final int CLIENT_FIELD_TYPE_INDUSTRY = -10;
    public static final int CLIENT_FIELD_TYPE_SCALE = -11;
    public static final int CLIENT_FIELD_TYPE_WEBSITE = -12;
    public static final int CLIENT_FIELD_TYPE_CONTACT = -13;
    public static final int CLIENT_FIELD_TYPE_BIRTHDAY = -14;
    public static final int CLIENT_FIELD_TYPE_EMAIL = -15;
    public static final int CLIENT_FIELD_TYPE_WECHAT = -16;
    public static final int CLIENT_FIELD_TYPE_QQ = -17;
    public static final int CLIENT_FIELD_TYPE_REMARK = -18;
    public static final int CLIENT_FIELD_TYPE_RADIO = 1;
    public static final int CLIENT_FIELD_TYPE_CHECK_BOX = 2;
    public static final int CLIENT_FIELD_TYPE_SINGLE_LINE = 3;
    public static final int CLIENT_FIELD_TYPE_MULTI_LINE = 4;
    public static final int CLIENT_FIELD_TYPE_NUMBER = 5;

    /**
     * Unparcels through getConcreteField, so the result has the right concrete subclass even
     * though the declared type is abstract.
     */
    public static final Creator<ClientDetailBaseField> CREATOR = new Creator<ClientDetailBaseField>() {
        @Override
        public ClientDetailBaseField createFromParcel(Parcel in) {
            return getConcreteField(in);
        }

        @Override
        public ClientDetailBaseField[] newArray(int size) {
            return new ClientDetailBaseField[size];
        }
    };

    private String mKey;
    private @FieldType int mType;
    private String mTitle;
    private String mPlaceholder;
    private boolean mRequired;
    /**
     * The whole "options" object from the JSON entry, parcelled as a JSON string and parsed again
     * on the way back.
     */
    private JSONObject mConfig;
    private boolean mSystemField;

    public ClientDetailBaseField() {}

    /**
     * Reads values in the same order writeToParcel writes them after the leading type copy, so the
     * caller must already have consumed that first int.
     */
    protected ClientDetailBaseField(Parcel in) {
        mType = in.readInt();
        mKey = in.readString();
        mTitle = in.readString();
        mPlaceholder = in.readString();
        mRequired = in.readByte() != 0;
        mSystemField = in.readByte() != 0;
        // A null config is written as a null string, and fastjson's parseObject returns null for
        // it, so null survives the round trip.
        mConfig = JSONObject.parseObject(in.readString());
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The type is written twice: getConcreteField consumes the first copy, the constructor the second
        dest.writeInt(mType);
        dest.writeInt(mType);
        dest.writeString(mKey);
        dest.writeString(mTitle);
        dest.writeString(mPlaceholder);
        dest.writeByte((byte) (mRequired ? 1 : 0));
        dest.writeByte((byte) (mSystemField ? 1 : 0));
        dest.writeString(mConfig == null ? null : mConfig.toJSONString());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Consumes the leading type int and picks the subclass. Option codes (radio 1, check box 2,
     * source -9, industry -10, scale -11) give ClientDetailOptionField, and any other code gives
     * ClientDetailTextField. Call it only at the start of a field's parcel data.
     */
    public static ClientDetailBaseField getConcreteField(Parcel in) {
        int type = in.readInt();
        if (type == ClientDetailBaseField.CLIENT_FIELD_TYPE_RADIO || type == ClientDetailBaseField.CLIENT_FIELD_TYPE_CHECK_BOX ||
                type == ClientDetailBaseField.CLIENT_FIELD_TYPE_SOURCE || type == ClientDetailBaseField.CLIENT_FIELD_TYPE_INDUSTRY ||
                type == ClientDetailBaseField.CLIENT_FIELD_TYPE_SCALE) {
            return new ClientDetailOptionField(in);
        } else {
            return new ClientDetailTextField(in);
        }
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public @FieldType int getType() {
        return mType;
    }

    public void setType(@FieldType int type) {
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

    public boolean isSystemField() {
        return mSystemField;
    }

    public void setSystemField(boolean systemField) {
        mSystemField = systemField;
    }

    /**
     * Builds a field from one JSON entry with the keys type, key, name, options and isSys. For
     * example, type -4 (status) yields a text field with the 请选择 placeholder, and type -13
     * (contact) a text field with 请填写. Type 1 yields a radio option field whose choices come from
     * options.options. A missing type reads as 0 and takes the text branch.
     */
    public static ClientDetailBaseField getFieldWithJSONObject(JSONObject detailFields) {

        int type = detailFields.getIntValue("type");
        String key = detailFields.getString("key");
        String name = detailFields.getString("name");
        ClientDetailBaseField field = null;

        if (type == ClientDetailBaseField.CLIENT_FIELD_TYPE_RADIO || type == ClientDetailBaseField.CLIENT_FIELD_TYPE_CHECK_BOX ||
                type == ClientDetailBaseField.CLIENT_FIELD_TYPE_SOURCE || type == ClientDetailBaseField.CLIENT_FIELD_TYPE_INDUSTRY ||
                type == ClientDetailBaseField.CLIENT_FIELD_TYPE_SCALE) {
            field = getOptionsField(detailFields);
            field.setPlaceholder("请选择");
        } else {
            field = getTextField(detailFields);
            if (type == ClientDetailBaseField.CLIENT_FIELD_TYPE_STATUS ||
                    type == ClientDetailBaseField.CLIENT_FIELD_TYPE_GROUP ||
                    type == ClientDetailBaseField.CLIENT_FIELD_TYPE_TAG ||
                    type == ClientDetailBaseField.CLIENT_FIELD_TYPE_HELPER ||
                    type == ClientDetailBaseField.CLIENT_FIELD_TYPE_BIRTHDAY) {
                field.setPlaceholder("请选择");
            } else {
                field.setPlaceholder("请填写");
            }
        }

        field.setType(type);
        field.setKey(key);
        field.setTitle(name);
        // The same options object is kept as config for every field type, not only for option
        // fields.
        field.setConfig(detailFields.getJSONObject("options"));
        field.setSystemField(detailFields.getBooleanValue("isSys"));
        // Only name and phone are forced to be required; required is not read from the JSON, so
        // every other field keeps the default false.
        if (type == CLIENT_FIELD_TYPE_NAME || type == CLIENT_FIELD_TYPE_PHONE) {
            field.setRequired(true);
        }

        return field;

    }

    /**
     * Expects an options object holding an options array of entries with a text key. Only the
     * texts are kept, in array order, and no selection list is set.
     */
    private static ClientDetailBaseField getOptionsField(JSONObject detailFields) {
        JSONObject options = detailFields.getJSONObject("options");
        JSONArray optionArray = options.getJSONArray("options");
        List<String> optionLists = new ArrayList<>();
        for (int i = 0; i < optionArray.size(); i++) {
            JSONObject option = optionArray.getJSONObject(i);
            String text = option.getString("text");
            optionLists.add(text);
        }

        ClientDetailOptionField field = new ClientDetailOptionField();
        field.setOptions(optionLists);
        return field;
    }

    /**
     * Ignores the JSON; getFieldWithJSONObject applies every value afterwards.
     */
    private static ClientDetailTextField getTextField(JSONObject detailFields) {
        ClientDetailTextField field = new ClientDetailTextField();

        return field;
    }
}
