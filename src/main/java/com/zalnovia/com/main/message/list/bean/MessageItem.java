package com.zalnovia.com.main.message.list.bean;

/**
 * One entry of the messages tab: icon, title, type (which list it opens) and its unread count.
 */
public class MessageItem {
    public static final int MESSAGE_ITEM_NOTICE = 1;
    public static final int MESSAGE_ITEM_AT = 2;
    public static final int MESSAGE_ITEM_PERCENTAGE = 3;
    public static final int MESSAGE_ITEM_BILL = 4;

    private int mIcon;
    private String mTitle;
    private int mType;
    private int mNumber;

    public MessageItem(int icon, String title, int type, int number) {
        mIcon = icon;
        mTitle = title;
        mType = type;
        mNumber = number;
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

    public int getNumber() {
        return mNumber;
    }
}
