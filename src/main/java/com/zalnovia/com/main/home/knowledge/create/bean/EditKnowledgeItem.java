/*
 * Model for one row of a sectioned edit list: each row carries a title, a hint, a section type
 * saying which part of the knowledge document it edits, and a field type choosing the row's
 * layout. Header rows are marked by a flag and report a fixed item type of their own, apart from
 * the field types.
 */
package com.zalnovia.com.main.home.knowledge.create.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class EditKnowledgeItem implements SectionEntity {

    /**
     * Section types say which document property a row edits; they are kept apart from the field
     * types and are not used for layout.
     */
    public static final int EDIT_KNOWLEDGE_ITEM_TYPE_HEADER   = 0;
    public static final int EDIT_KNOWLEDGE_ITEM_TYPE_TITLE    = 1;
    public static final int EDIT_KNOWLEDGE_ITEM_TYPE_CONTENT  = 2;
    public static final int EDIT_KNOWLEDGE_ITEM_TYPE_COVER    = 3;
    public static final int EDIT_KNOWLEDGE_ITEM_TYPE_CATEGORY = 4;
    public static final int EDIT_KNOWLEDGE_ITEM_TYPE_SHARE    = 5;

    /**
     * Field types pick the row's layout and are what getItemType reports for every non-header row.
     */
    public static final int EDIT_KNOWLEDGE_FIELD_TYPE_HEADER      = 0;
    public static final int EDIT_KNOWLEDGE_FIELD_TYPE_SINGLE_LINE = 1;
    public static final int EDIT_KNOWLEDGE_FIELD_TYPE_MULTI_LINE  = 2;
    public static final int EDIT_KNOWLEDGE_FIELD_TYPE_IMAGE       = 3;
    public static final int EDIT_KNOWLEDGE_FIELD_TYPE_SUBTITLE    = 4;
    public static final int EDIT_KNOWLEDGE_FIELD_TYPE_SWITCH      = 5;

    private String mTitle;
    private String mHint;
    private int    mType;
    private int    mFieldType;
    private boolean mIsHeader;

    public EditKnowledgeItem(String title, String hint, int type, int fieldType, boolean isHeader) {
        this.mTitle = title;
        this.mHint = hint;
        this.mType = type;
        this.mFieldType = fieldType;
        this.mIsHeader = isHeader;
    }

    @Override
    public boolean isHeader() {
        return mIsHeader;
    }

    @Override
    public int getItemType() {
        // A header reports -99 whatever its field type, so code keyed on the field types 0 to 5
        // never gets a header; the presenter's header row has field type 0 but reports -99.
        if (this.isHeader()) return -99;
        return mFieldType;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getHint() {
        return mHint;
    }

    public void setHint(String hint) {
        this.mHint = hint;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public int getFieldType() {
        return mFieldType;
    }

    public void setFieldType(int fieldType) {
        this.mFieldType = fieldType;
    }
}
