package com.zalnovia.com.main.home.list.bean;

/**
 * One tile of the homepage module grid: icon resource, title, module type (which screen it opens)
 * and the count shown on its badge (0 shows none).
 */
public class HomepageModule {
    private int mIcon;
    private String mTitle;
    private int mType;
    private int mNumber;

    public int getIcon() {
        return mIcon;
    }

    public void setIcon(int icon) {
        mIcon = icon;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getType() {
        return mType;
    }

    /**
     * The setters store values as given with no checks, so an unknown type or a negative number is
     * kept unchanged.
     */
    public void setType(int type) {
        mType = type;
    }

    public int getNumber() {
        return mNumber;
    }

    public void setNumber(int number) {
        mNumber = number;
    }
}
