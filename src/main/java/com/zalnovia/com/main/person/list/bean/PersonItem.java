/*
 * Holds one row of the personal menu: a drawable resource id, a display title and a type code.
 * PersonPresenter builds these rows, and a view can tell which entry was chosen by reading
 * getType().
 */
package com.zalnovia.com.main.person.list.bean;

public class PersonItem {
    /**
     * Type codes for menu entries. PersonPresenter passes one of them as the type argument of each
     * item it builds.
     */
    public static final int PERSON_ITEM_WALLET = 1;
    public static final int PERSON_ITEM_ADDRESSBOOK = 2;
    public static final int PERSON_ITEM_ROLE = 3;
    public static final int PERSON_ITEM_PERCENTAGE = 4;
    public static final int PERSON_ITEM_DISTRIBUTION = 5;
    public static final int PERSON_ITEM_HELP = 6;
    public static final int PERSON_ITEM_SETTING = 7;
    public static final int PERSON_ITEM_SHARE = 8;
    private int mIcon;
    private String mTitle;
    private int mType;

    public PersonItem(int icon, String title, int type) {
        mIcon = icon;
        mTitle = title;
        mType = type;
    }

    public int getIcon() {
        return mIcon;
    }
    public String getTitle() {
        return mTitle;
    }
    public int getType() {
        return mType;
    }
}
