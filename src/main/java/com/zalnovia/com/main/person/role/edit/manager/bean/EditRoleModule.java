package com.zalnovia.com.main.person.role.edit.manager.bean;

/**
 * A module permission row of the role editor; the type is the right's number.
 */
public class EditRoleModule {
    /**
     * A plain holder with no checks; any field may be left unset.
     */
    private String mTitle;
    private String mSubtitle;
    private int mType;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }

    public int getType() {
        // Holds the right's number as set; 0 when never set.
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }
}
