/*
 * Describes one row of the create-goods form as a sectioned list entry with a title, hint,
 * required flag, a row type saying which goods attribute it edits, and a field type saying how it
 * is edited. The list adapter reads getItemType, which gives the field type for ordinary rows and
 * a fixed value for section headers, while getType tells apart rows that share a field type.
 */
package com.zalnovia.com.main.home.goods.create.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class EditGoodsItem implements SectionEntity {

    /**
     * Row identifiers. The four price rows share one field type, so only this value tells them
     * apart.
     */
    public static final int EDIT_GOODS_ITEM_TYPE_HEADER = 0;
    public static final int EDIT_GOODS_ITEM_TYPE_NAME = 1;
    public static final int EDIT_GOODS_ITEM_TYPE_CATEGORY = 2;
    public static final int EDIT_GOODS_ITEM_TYPE_CODE = 3;
    public static final int EDIT_GOODS_ITEM_TYPE_UNIT = 4;
    public static final int EDIT_GOODS_ITEM_TYPE_COVER = 5;
    public static final int EDIT_GOODS_ITEM_TYPE_SALES_PRICE = 6;
    public static final int EDIT_GOODS_ITEM_TYPE_MARKET_PRICE = 7;
    public static final int EDIT_GOODS_ITEM_TYPE_COST_PRICE = 8;
    public static final int EDIT_GOODS_ITEM_TYPE_SETTLE_PRICE = 9;

    /**
     * Input kinds reported through getItemType; HEADER marks a section divider rather than an
     * input.
     */
    public static final int EDIT_GOODS_FIELD_TYPE_HEADER = 0;
    public static final int EDIT_GOODS_FIELD_TYPE_SINGLE_LINE = 1;
    public static final int EDIT_GOODS_FIELD_TYPE_IMAGE = 2;
    public static final int EDIT_GOODS_FIELD_TYPE_SUBTITLE = 3;
    public static final int EDIT_GOODS_FIELD_TYPE_SCANNER = 4;
    public static final int EDIT_GOODS_FIELD_TYPE_NUMBER = 5;

    /**
     * Holds one of the EDIT_GOODS_ITEM_TYPE constants.
     */
    private int mType;
    private int mFieldType;
    private String mTitle;
    private String mHint;
    private boolean mIsRequired;

    /**
     * Set only at construction and has no setter, so a row cannot later become a header.
     */
    private boolean mIsHeader;

    public EditGoodsItem(String title, String hint, int type, int field_type, boolean isHeader, boolean isRequired) {
        mTitle = title;
        mHint = hint;
        mType = type;
        mFieldType = field_type;
        mIsHeader = isHeader;
        mIsRequired = isRequired;
    }

    @Override
    public int getItemType() {
        // Headers report -99 whatever their stored field type is, so a header is never keyed as
        // field type 0.
        if (isHeader()) {
            return -99;
        }
        return mFieldType;
    }

    @Override
    public boolean isHeader() {
        return mIsHeader;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getHint() {
        return mHint;
    }

    public void setHint(String hint) {
        mHint = hint;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getFieldType() {
        return mFieldType;
    }

    public void setFieldType(int fieldType) {
        mFieldType = fieldType;
    }

    public boolean isRequired() {
        return mIsRequired;
    }

    public void setRequired(boolean required) {
        mIsRequired = required;
    }

}
