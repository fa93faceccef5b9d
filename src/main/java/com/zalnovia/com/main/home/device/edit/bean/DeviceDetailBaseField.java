/*
 * Describes one row of the device edit form: a type code that selects the row widget, plus a
 * title, placeholder and required flag. The type constants double as the adapter's view types. The
 * class is Parcelable, so field lists can be passed between Android components; writeToParcel and
 * the Parcel constructor must keep the same order: type, title, placeholder, then the required
 * flag. Unparcelling always produces DeviceDetailTextField, whichever subclass was written.
 */
package com.zalnovia.com.main.home.device.edit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

public abstract class DeviceDetailBaseField implements Parcelable {

    /**
     * 设备名称
     */
    public static final int DEVICE_FIELD_TYPE_NAME = 1;
    public static final int DEVICE_FIELD_TYPE_CATEGORY = 2;
    public static final int DEVICE_FIELD_TYPE_MODEL = 3;
    public static final int DEVICE_FIELD_TYPE_SERIAL_NUMBER = 4;
    public static final int DEVICE_FIELD_TYPE_PRINCIPAL = 5;
    public static final int DEVICE_FIELD_TYPE_PRODUCT_DATE = 6;
    public static final int DEVICE_FIELD_TYPE_SALE_DATE = 7;
    public static final int DEVICE_FIELD_TYPE_EXPIRE_DATE = 8;
    public static final int DEVICE_FIELD_TYPE_CLIENT = 9;
    public static final int DEVICE_FIELD_TYPE_CONTACT = 10;
    public static final int DEVICE_FIELD_TYPE_PHONE = 11;
    public static final int DEVICE_FIELD_TYPE_ADDRESS = 12;
    public static final int DEVICE_FIELD_TYPE_REMARK = 13;
    public static final int DEVICE_FIELD_TYPE_REPAIR_CODE = 14;
    /**
     * Lies outside the IntDef list and apart from the 1 to 14 range; the adapter turns it into a
     * blank spacer row that has no binding.
     */
    public static final int DEVICE_FIELD_TYPE_SEPARATOR_LINE = 1000;

    /**
     * The list is annotation-only and is not applied to setType's parameter, so lint does not
     * check type values passed there.
     */
    @IntDef({DEVICE_FIELD_TYPE_NAME,
            DEVICE_FIELD_TYPE_CATEGORY,
            DEVICE_FIELD_TYPE_MODEL,
            DEVICE_FIELD_TYPE_SERIAL_NUMBER,
            DEVICE_FIELD_TYPE_PRINCIPAL,
            DEVICE_FIELD_TYPE_PRODUCT_DATE,
            DEVICE_FIELD_TYPE_SALE_DATE,
            DEVICE_FIELD_TYPE_EXPIRE_DATE,
            DEVICE_FIELD_TYPE_CLIENT,
            DEVICE_FIELD_TYPE_CONTACT,
            DEVICE_FIELD_TYPE_PHONE,
            DEVICE_FIELD_TYPE_ADDRESS,
            DEVICE_FIELD_TYPE_REMARK,
            DEVICE_FIELD_TYPE_REPAIR_CODE,})
    @interface FieldType {

    }

    /**
     * The adapter uses this value as the row view type; a value matching no constant falls back to
     * the subtitle row.
     */
    private int mType;
    private String mTitle;
    private String mPlaceholder;
    private boolean mRequired;

    public DeviceDetailBaseField() {

    }

    protected DeviceDetailBaseField(Parcel in) {
        // Reads must follow the same order as writeToParcel, or the fields shift into the wrong
        // members.
        mType = in.readInt();
        mTitle = in.readString();
        mPlaceholder = in.readString();
        // Any non-zero byte reads back as true, matching the 1 or 0 written below.
        mRequired = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mType);
        dest.writeString(mTitle);
        dest.writeString(mPlaceholder);
        dest.writeByte((byte) (mRequired ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceDetailBaseField> CREATOR = new Creator<DeviceDetailBaseField>() {
        @Override
        public DeviceDetailBaseField createFromParcel(Parcel in) {
            // Every unparcelled field comes back as DeviceDetailTextField, which is the type the
            // adapter casts to when binding.
            return new DeviceDetailTextField(in);
        }

        @Override
        public DeviceDetailBaseField[] newArray(int size) {
            return new DeviceDetailBaseField[size];
        }
    };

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
}
