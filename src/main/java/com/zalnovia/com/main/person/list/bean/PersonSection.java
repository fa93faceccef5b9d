package com.zalnovia.com.main.person.list.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * One row of the personal page list: either a blank section header or an item carrying a
 * PersonItem.
 */
public class PersonSection extends JSectionEntity {

    private boolean isHeader;
    private Object object;

    public PersonSection(boolean isHeader, Object object) {
        // Header rows are told apart only by this flag; the object is kept untyped and is not
        // checked against it.
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    /**
     * Callers cast the result themselves; nothing here guarantees it is a PersonItem.
     */
    public Object getObject() {
        return object;
    }
}
