/*
 * Models one field of a contract detail form and rebuilds the right subclass of it either from a
 * JSON field definition or from a Parcel. getFieldWithJSONObject reads the definition's type,
 * picks an option, goods, file or text field, and then fills in key, title, placeholder, config,
 * system flag and required flag. For parceling, writeToParcel writes the type twice. CREATOR hands
 * the Parcel to getConcreteField, which reads the first copy to choose the subclass. The shown
 * subclasses then pass the Parcel to this class's constructor, which reads the second copy and the
 * common fields before the subclass reads its own.
 */
package com.zalnovia.com.main.home.client.contract.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ContractDetailBaseField implements Parcelable {

    /**
     * Negative codes identify the built-in contract fields; getFieldWithJSONObject uses them to
     * choose the subclass, the placeholder and whether the field is required.
     */
    public static final int CONTRACT_FIELD_TYPE_NAME = -1; //名称
    public static final int CONTRACT_FIELD_TYPE_SN = -2; //编号
    public static final int CONTRACT_FIELD_TYPE_TYPE = -3; //合同类型
    public static final int CONTRACT_FIELD_TYPE_CLIENT = -4; //客户名称
    public static final int CONTRACT_FIELD_TYPE_CONTACT = -5; //联系人
    public static final int CONTRACT_FIELD_TYPE_PHONE = -6; //联系电话
    public static final int CONTRACT_FIELD_TYPE_ADDRESS = -7; //地址
    public static final int CONTRACT_FIELD_TYPE_GOODS = -8; //产品配件
    public static final int CONTRACT_FIELD_TYPE_MONEY = -9; //合同金额
    public static final int CONTRACT_FIELD_TYPE_SIGN_TIME = -10; //签约时间
    public static final int CONTRACT_FIELD_TYPE_EFFECTIVE_TIME = -11; //生效时间
    public static final int CONTRACT_FIELD_TYPE_EXPIRED_TIME = -12; //到期时间
    public static final int CONTRACT_FIELD_TYPE_ATTACHMENT = -13; //附件
    public static final int CONTRACT_FIELD_TYPE_REMARK = -14; //备注
    public static final int CONTRACT_FIELD_TYPE_PRINCIPAL = -15; //负责人

    /**
     * Positive codes are the custom input kinds; radio and check box become option fields, and the
     * other three fall through to text fields.
     */
    public static final int CONTRACT_FIELD_TYPE_RADIO = 1; //单选
    public static final int CONTRACT_FIELD_TYPE_CHECK_BOX = 2; //多选
    public static final int CONTRACT_FIELD_TYPE_SINGLE_LINE = 3; //单行文本
    public static final int CONTRACT_FIELD_TYPE_MULTI_LINE = 4; //多行文本
    public static final int CONTRACT_FIELD_TYPE_NUMBER = 5; //数字

    /**
     * The annotation lists only the negative built-in codes, while the same int field also holds
     * the positive custom codes set through setType(int).
     */
    @IntDef({CONTRACT_FIELD_TYPE_NAME, CONTRACT_FIELD_TYPE_SN, CONTRACT_FIELD_TYPE_TYPE, CONTRACT_FIELD_TYPE_CLIENT, CONTRACT_FIELD_TYPE_ADDRESS,
            CONTRACT_FIELD_TYPE_CONTACT, CONTRACT_FIELD_TYPE_PHONE, CONTRACT_FIELD_TYPE_GOODS, CONTRACT_FIELD_TYPE_MONEY, CONTRACT_FIELD_TYPE_SIGN_TIME,
            CONTRACT_FIELD_TYPE_EFFECTIVE_TIME, CONTRACT_FIELD_TYPE_EXPIRED_TIME, CONTRACT_FIELD_TYPE_ATTACHMENT, CONTRACT_FIELD_TYPE_REMARK,
            CONTRACT_FIELD_TYPE_PRINCIPAL})
    @interface FieldType {
    }

    @FieldType
    private int mType;
    private String mKey; //字段key
    private String mTitle; //标题
    private String mPlaceholder;
    private boolean mRequired; //是否为必填字段
    /**
     * Holds the definition's whole "options" object as parsed, so option fields keep both their
     * choice array and any other settings in it.
     */
    private JSONObject mConfig;
    private boolean mSystemField; //是否是系统字段

    public ContractDetailBaseField() {

    }

    /**
     * Reads the common fields in the order writeToParcel writes them after its first type copy;
     * the caller must already have consumed that copy, or every read here shifts by one value.
     */
    protected ContractDetailBaseField(Parcel in) {
        mType = in.readInt();
        mKey = in.readString();
        mTitle = in.readString();
        mPlaceholder = in.readString();
        mRequired = in.readByte() != 0;
        mSystemField = in.readByte() != 0;
        // The config travels as a JSON string; a null config travels as a null string and is read
        // back as null.
        mConfig = JSONObject.parseObject(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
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

    public static final Creator<ContractDetailBaseField> CREATOR = new Creator<ContractDetailBaseField>() {
        @Override
        public ContractDetailBaseField createFromParcel(Parcel in) {
            // Delegating to getConcreteField makes restored fields come back as their subclass,
            // not as a bare base field.
            return getConcreteField(in);
        }

        @Override
        public ContractDetailBaseField[] newArray(int size) {
            return new ContractDetailBaseField[size];
        }
    };

    /**
     * The first int picks the class: 1, 2 and -3 give an option field, -8 goods, -13 file, and any
     * other code, unknown ones included, a text field. This mapping has to match
     * getFieldWithJSONObject so a field comes back as the class it was written from.
     */
    public static ContractDetailBaseField getConcreteField (Parcel in) {
        int type = in.readInt();
        if (type == CONTRACT_FIELD_TYPE_RADIO || type == CONTRACT_FIELD_TYPE_CHECK_BOX || type == CONTRACT_FIELD_TYPE_TYPE) {
            return new ContractDetailOptionField(in);
        } else if (type == CONTRACT_FIELD_TYPE_GOODS) {
            return new ContractDetailGoodsField(in);
        } else if (type == CONTRACT_FIELD_TYPE_ATTACHMENT) {
            return new ContractDetailFileField(in);
        }
        return new ContractDetailTextField(in);
    }


    public String getKey() {
        return mKey;
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getPlaceholder() {
        return mPlaceholder;
    }

    public void setPlaceholder(String mPlaceholder) {
        this.mPlaceholder = mPlaceholder;
    }

    public boolean isRequired() {
        return mRequired;
    }

    public void setRequired(boolean mRequired) {
        this.mRequired = mRequired;
    }

    public JSONObject getConfig() {
        return mConfig;
    }

    public void setConfig(JSONObject mConfig) {
        this.mConfig = mConfig;
    }

    public boolean isSystemField() {
        return mSystemField;
    }

    public void setSystemField(boolean systemField) {
        mSystemField = systemField;
    }

    /**
     * Example: a definition with type 1 becomes an option field with placeholder "请选择"; type -4
     * (client) becomes a text field, also "请选择"; type 3 becomes a text field with "请填写". Only the
     * name, number and principal codes come out required.
     */
    public static ContractDetailBaseField getFieldWithJSONObject(JSONObject object) {

        // A missing "type" reads as 0, which matches no branch and yields a text field with "请填写".
        int type = object.getIntValue("type");
        String key = object.getString("key");
        String title = object.getString("name");

        ContractDetailBaseField field;
        if (type == CONTRACT_FIELD_TYPE_RADIO || type == CONTRACT_FIELD_TYPE_CHECK_BOX || type == CONTRACT_FIELD_TYPE_TYPE) {
            field = getOptionsField(object);
            field.setPlaceholder("请选择");
        } else if (type == CONTRACT_FIELD_TYPE_GOODS) {
            field = getGoodsField(object);
        } else if (type == CONTRACT_FIELD_TYPE_ATTACHMENT) {
            field = getFileField(object);
        } else {
            field = getTextField(object);
            if (type == CONTRACT_FIELD_TYPE_CLIENT || type == CONTRACT_FIELD_TYPE_SIGN_TIME || type == CONTRACT_FIELD_TYPE_EFFECTIVE_TIME ||
                    type == CONTRACT_FIELD_TYPE_EXPIRED_TIME || type == CONTRACT_FIELD_TYPE_PRINCIPAL) {
                field.setPlaceholder("请选择");
            } else {
                field.setPlaceholder("请填写");
            }
        }

        // The common values are set after the subclass is chosen, so the helper methods below only
        // need to build the subclass-specific part.
        field.setType(type);
        field.setKey(key);
        field.setTitle(title);
        field.setConfig(object.getJSONObject("options"));
        // A missing isSys entry reads as false.
        boolean isSys = object.getBooleanValue("isSys");
        field.setSystemField(isSys);

        // The required flag is not read from the definition; every other type keeps the default
        // false.
        if (type == CONTRACT_FIELD_TYPE_NAME || type == CONTRACT_FIELD_TYPE_SN || type == CONTRACT_FIELD_TYPE_PRINCIPAL) {
            field.setRequired(true);
        }

        return field;
    }

    /**
     * Expects object.options.options to be an array of objects each with a "text" entry; the texts
     * are copied in array order, so [{text:A},{text:B}] gives [A, B]. The selected options are
     * left unset here.
     */
    private static ContractDetailBaseField getOptionsField(JSONObject object) {
        JSONObject options = object.getJSONObject("options");
        JSONArray optionArray = options.getJSONArray("options");
        List<String> optionList = new ArrayList<>();
        for (int i = 0; i < optionArray.size(); i++) {
            JSONObject option = optionArray.getJSONObject(i);
            String optionStr = option.getString("text");
            optionList.add(optionStr);
        }

        ContractDetailOptionField field = new ContractDetailOptionField();
        field.setOptions(optionList);
        return field;
    }

    /**
     * Goods fields built from a definition show prices and allow price edits, unlike the
     * no-argument constructor's defaults of false.
     */
    private static ContractDetailBaseField getGoodsField(JSONObject object) {
        ContractDetailGoodsField field = new ContractDetailGoodsField();
        field.setShowGoodsMoney(true);
        field.setCanModifyPrice(true);
        return field;
    }

    /**
     * The definition is not read; key, title and the rest are set by getFieldWithJSONObject
     * afterwards.
     */
    private static ContractDetailBaseField getFileField(JSONObject object) {
        return new ContractDetailFileField();
    }

    private static ContractDetailTextField getTextField(JSONObject object) {
        return new ContractDetailTextField();
    }
}
