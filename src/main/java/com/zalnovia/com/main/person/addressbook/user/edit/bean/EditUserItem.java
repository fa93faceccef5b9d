package com.zalnovia.com.main.person.addressbook.user.edit.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * One row of the member form: the type names the user field it edits or shows, the field type
 * picks the row layout (1 text field, 2 text view, 3 subtitle, 5 avatar); header rows use the
 * section header layout. The value is not kept: the rows read and write the user itself.
 */
public class EditUserItem extends JSectionEntity {

    private String mTitle;
    private String mHint;
    private int mType;
    private int mFieldType;
    private boolean mIsHeader;

    public EditUserItem(String title, String value, String hint, int type, int fieldType, boolean isHeader) {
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
        if (isHeader()) {
            return super.getItemType();
        }
        return mFieldType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getHint() {
        return mHint;
    }

    public int getType() {
        return mType;
    }

    public int getFieldType() {
        return mFieldType;
    }
}
