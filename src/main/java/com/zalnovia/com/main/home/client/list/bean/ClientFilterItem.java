/*
 * Describes one row of a sectioned filter list: either a section header with only a title, or an
 * option carrying a filter kind, a key, a title and a checked flag. getItemType gives the list
 * library -99 for headers and the stored type otherwise. Equality looks at the key alone.
 */
package com.zalnovia.com.main.home.client.list.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ClientFilterItem implements SectionEntity {

    // Item Type
    public static final int ITEM_TYPE_NORMAL = 1;

    // Item Subtype
    public static final int ITEM_SUBTYPE_TIME = 1;
    /**
     * Along with ITEM_SUBTYPE_TIME these tag which filter kind an option belongs to; a header
     * keeps 0, which matches none of them.
     */
    public static final int ITEM_SUBTYPE_STATUS = 2;
    public static final int ITEM_SUBTYPE_TAG = 3;
    public static final int ITEM_SUBTYPE_GROUP = 4;

    private int mItemType = ITEM_TYPE_NORMAL;
    private int mItemSubtype;
    private String mKey;
    private String mTitle;
    /**
     * Selection state only; it plays no part in equals.
     */
    private boolean mIsChecked;
    private boolean mIsHeader = false;

    public ClientFilterItem() {}

    /**
     * Header constructor: the key stays null, so a header never equals any item, itself included.
     */
    public ClientFilterItem(String title, boolean isHeader) {
        mTitle = title;
        mIsHeader = isHeader;
    }

    /**
     * Option constructor: the item type stays ITEM_TYPE_NORMAL and the header flag stays false.
     */
    public ClientFilterItem(int itemSubtype, String key, String title) {
        mItemSubtype = itemSubtype;
        mKey = key;
        mTitle = title;
    }

    @Override
    public boolean equals(Object object) {
        boolean isEqual = false;
        if (object instanceof ClientFilterItem) {
            ClientFilterItem item = (ClientFilterItem) object;
            // Only keys count: two options keyed "a" with different titles, subtypes or checked
            // states are equal, while a null key here gives false.
            isEqual = mKey != null && mKey.equals(item.getKey());
        }
        return isEqual;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    public int getItemSubtype() {
        return mItemSubtype;
    }

    public void setItemSubtype(int itemSubtype) {
        mItemSubtype = itemSubtype;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setChecked(boolean checked) {
        mIsChecked = checked;
    }

    @Override
    public boolean isHeader() {
        return mIsHeader;
    }

    @Override
    public int getItemType() {
        // -99 is the section header item type
        return isHeader()? -99 : mItemType;
    }
}
