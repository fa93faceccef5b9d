/*
 * One row of the notice form. The row type names the Notice property the row edits, the field type
 * chooses its layout, and the header flag marks section rows. The adapter reads all three to bind
 * and lay out each row.
 */
package com.zalnovia.com.main.message.notice.create.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class EditNoticeItem implements SectionEntity {

    /**
     * Row types compared by the activity and adapter to decide which Notice property a row reads
     * or writes.
     */
    public static final int EDIT_NOTICE_ITEM_TYPE_HEADER = 0;
    public static final int EDIT_NOTICE_ITEM_TYPE_TITLE = 1;
    public static final int EDIT_NOTICE_ITEM_TYPE_CONTENT = 2;
    public static final int EDIT_NOTICE_ITEM_TYPE_COVER = 3;
    public static final int EDIT_NOTICE_ITEM_TYPE_RECEIVER = 4;

    /**
     * Field types serve as the adapter's view types, one layout per value.
     */
    public static final int EDIT_NOTICE_FIELD_TYPE_HEADER = 0;
    public static final int EDIT_NOTICE_FIELD_TYPE_SINGLE_LINE = 1;
    public static final int EDIT_NOTICE_FIELD_TYPE_MULTI_LINE = 2;
    public static final int EDIT_NOTICE_FIELD_TYPE_IMAGE = 3;
    public static final int EDIT_NOTICE_FIELD_TYPE_SUBTITLE = 4;

    private boolean mIsHeader;
    private String mTitle;
    private String mHint;
    private int mType;
    private int mFieldType;

    /**
     * title is the row label and hint goes into the edit field; for header rows, type and
     * fieldType go unused when choosing the view type.
     */
    public EditNoticeItem(String title, String hint, int type, int fieldType, boolean isHeader) {
        mTitle = title;
        mHint = hint;
        mType = type;
        mFieldType = fieldType;
        mIsHeader = isHeader;
    }

    @Override
    public boolean isHeader() {
        return mIsHeader;
    }

    @Override
    public int getItemType() {
        // section header view type
        if (isHeader()) return -99;
        return getFieldType();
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
}
