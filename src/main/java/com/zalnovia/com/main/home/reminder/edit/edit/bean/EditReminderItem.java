/*
 * Describes one row of the reminder edit form as a SectionEntity for a sectioned list adapter.
 * Each item carries a title, a hint, an item type saying which reminder field the row edits, a
 * field type saying which row layout to use, and header and required flags. The adapter asks
 * getItemType for the view type, which is the field type for normal rows and a fixed -99 for
 * headers. EditReminderPresenter.loadItems creates the full set of rows.
 */
package com.zalnovia.com.main.home.reminder.edit.edit.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class EditReminderItem implements SectionEntity {
    /**
     * Field type constants pick the row layout and are what getItemType returns for non-header
     * rows.
     */
    public static final int EDIT_REMINDER_FIELD_TYPE_HEADER = 0;
    public static final int EDIT_REMINDER_FIELD_TYPE_SINGLE_LINE = 1;
    public static final int EDIT_REMINDER_FIELD_TYPE_MULTI_LINE = 2;
    public static final int EDIT_REMINDER_FIELD_TYPE_SUBTITLE = 4;

    /**
     * Item type constants identify the reminder field a row edits, independent of its layout.
     */
    public static final int EDIT_REMINDER_ITEM_TYPE_HEADER = 0;
    public static final int EDIT_REMINDER_ITEM_TYPE_TYPE = 1;
    public static final int EDIT_REMINDER_ITEM_TYPE_TIME = 2;
    public static final int EDIT_REMINDER_ITEM_TYPE_CLIENT = 3;
    public static final int EDIT_REMINDER_ITEM_TYPE_REMARK = 4;
    public static final int EDIT_REMINDER_ITEM_TYPE_CYCLE = 5;
    public static final int EDIT_REMINDER_ITEM_TYPE_SMS = 6;

    private String mTitle;
    private String mHint;
    private int mType;
    private int mFieldType;
    private boolean mIsHeader;
    private boolean mIsRequired;

    /**
     * isHeader is stored separately from fieldType, so the caller keeps them consistent; the
     * presenter passes fieldType == EDIT_REMINDER_FIELD_TYPE_HEADER.
     */
    public EditReminderItem(String title, String hint, int type, int fieldType, boolean isHeader, boolean isRequired) {
        this.mTitle = title;
        this.mHint = hint;
        this.mType = type;
        this.mFieldType = fieldType;
        this.mIsHeader = isHeader;
        this.mIsRequired = isRequired;
    }

    @Override
    public boolean isHeader() {
        return mIsHeader;
    }

    @Override
    public int getItemType() {
        // Headers report -99 whatever mFieldType holds. For example, the presenter's separator row
        // has fieldType 0 and isHeader true, so it yields -99, not 0.
        if (this.isHeader()) {
            return -99;
        }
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

    public boolean isRequired() {
        return mIsRequired;
    }

    public void setRequired(boolean required) {
        this.mIsRequired = required;
    }
}
