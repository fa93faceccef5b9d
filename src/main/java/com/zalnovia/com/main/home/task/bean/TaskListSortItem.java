package com.zalnovia.com.main.home.task.bean;

/**
 * One entry of a task list's sort menu: the sort type sent to the server (or -1, by distance), the
 * menu title and the shorter name shown on the sort button.
 */
public class TaskListSortItem {

    private int mSortType;
    private String mTitle;
    private String mShowName;

    /**
     * All three values are fixed here. There are no setters, so a changed menu needs new items.
     */
    public TaskListSortItem(int sortType, String title, String showName) {
        mSortType = sortType;
        mTitle = title;
        mShowName = showName;
    }

    public int getSortType() {
        return mSortType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getShowName() {
        return mShowName;
    }
}
