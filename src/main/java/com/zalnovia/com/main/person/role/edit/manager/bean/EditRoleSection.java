/*
 * Wraps one row of a sectioned list for the library's JSectionEntity adapter. Each row holds a
 * header flag, an untyped payload and a row type, which the adapter reads through getItemType to
 * pick a layout for non-header rows.
 */
package com.zalnovia.com.main.person.role.edit.manager.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class EditRoleSection extends JSectionEntity {
    /**
     * Row type codes given to setType for non-header rows; a header row reports the library's
     * header type instead, so a code set on a header never reaches the adapter.
     */
    public static final int ITEM_TYPE_SECTION_TITLE = 10;
    public static final int ITEM_TYPE_SUBTITLE = 13;
    public static final int ITEM_TYPE_INPUT = 11;
    public static final int ITEM_TYPE_MODULE = 12;
    public static final int ITEM_TYPE_TEMPLATE_TYPE = 14;
    public static final int ITEM_TYPE_TEMPLATE = 15;

    /**
     * Stays 0 until setType is called, and 0 matches none of the codes above.
     */
    private int type;
    private boolean isHeader;
    /**
     * Untyped payload whose class is not checked here, so whoever reads it must know which class
     * each row type carries.
     */
    private Object object;

    public EditRoleSection(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return this.isHeader;
    }

    @Override
    public int getItemType() {
        if (isHeader()) {
            // section header item type used by the adapter library
            return -99;
        }
        return type;
    }

    public Object getObject() {
        return object;
    }

    public void setType(int type) {
        this.type = type;
    }
}
